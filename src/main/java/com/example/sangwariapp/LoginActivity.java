/*
 * Runs the login screen: a LoginPageClickListener on the login button and two error-clearing
 * watchers on the inputs work against this activity's public fields. onValidLogin posts the
 * encrypted mobile number to fetch personal details and passes the answer, with the number, to
 * LoginResponseHandler. requestSms posts an SMS request whose answer goes to WebResponseHandler as
 * case 4. continueLogin saves infoModel to the "login" preferences and moves to the main menu.
 * Each request shows the shared progress dialog before it is queued.
 */
package com.example.sangwariapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cspc.sangwariapp.R;

import app.ui.binding.InputFormBinding;
import common.CryptoHelper;
import retrofit2.Call;

/**
 * Login by mobile number and password. A valid login fetches the personal details, and the
 * session is stored once they arrive.
 */
public class LoginActivity extends AppCompatActivity {
    public InputFormBinding binding;
    public final Ntvwork ntvwork = new Ntvwork();
    public final CryptoHelper cryptoHelper = new CryptoHelper();
    public ProgressDialog progressDialog;
    /**
     * Null until it is set from outside this class; continueLogin reads it, so it must be filled
     * first.
     */
    public SinglePersonalInfoModel infoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        binding = new InputFormBinding(findViewById(R.id.loginRoot), findViewById(R.id.loginTitle),
                findViewById(R.id.mobileInput), findViewById(R.id.passwordInput),
                findViewById(R.id.mobileInputLayout), findViewById(R.id.passwordInputLayout), findViewById(R.id.loginFooter));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait…");
        progressDialog.setCancelable(false);
        binding.firstInput.addTextChangedListener(new ErrorClearingWatcher(this, 0));
        binding.secondInput.addTextChangedListener(new ErrorClearingWatcher(this, 1));
        findViewById(R.id.loginButton).setOnClickListener(new LoginPageClickListener(this, 2));
    }

    /**
     * Builds the call before showing the dialog. Any exception from encryption or client setup
     * becomes a toast, and nothing is sent.
     */
    public void onValidLogin(String mobile) {
        try {
            Call<String> call = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService().getPersonalInfoXmlInStringPost(
                    cryptoHelper.encrypt(mobile, ntvwork.getEncKey()), cryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));
            progressDialog.show();
            call.enqueue(new LoginResponseHandler(this, mobile, 0));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "FAIL 183: Error webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the activity as a parameter and uses that activity's settings and progress dialog.
     */
    public static void requestSms(LoginActivity activity, String number) {
        try {
            Ntvwork ntvwork = activity.ntvwork;
            Call<String> call = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService().sendSMSInStringPost(
                    CryptoHelper.encrypt(number, ntvwork.getEncKey()), CryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));
            activity.progressDialog.show();
            call.enqueue(new WebResponseHandler(activity, 4));
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "FAIL 157: Error SMS webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Stores the session under the keys that the other screens read, then opens the main menu. */
    public static void continueLogin(LoginActivity activity) {
        // A null infoModel throws NullPointerException here, before anything is saved.
        SinglePersonalInfoModel info = activity.infoModel;
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so MainActivity, started next, already reads the new values.
        activity.getSharedPreferences("login", MODE_PRIVATE).edit()
                .putBoolean("logged", true)
                .putString("Mobile_No", info.getMobile_No())
                .putString("Emp_Name", info.getEmp_Name())
                .putString("Emp_ID", info.getID())
                .putString("Work_Order_ID", info.getWork_Order_ID())
                .apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the login screen from the back stack, so pressing back on the main
        // menu does not return to it.
        activity.finish();
    }
}
