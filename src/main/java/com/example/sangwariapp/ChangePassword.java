/*
 * Sets up the change-password screen. It reads the stored mobile number from the "login"
 * preferences as the user id, prepares a reusable progress dialog and a result dialog whose OK
 * button carries a DialogClickListener, and wires the submit button, the home and back icons and
 * the three password inputs to listeners. Those listeners share this activity and its binding, and
 * they reach the state through the public fields.
 */
package com.example.sangwariapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cspc.sangwariapp.R;

import app.ui.binding.EditFormBinding;
import common.CryptoHelper;

/**
 * Changes the signed-in employee's password; after a change, the result dialog's OK logs out.
 */
public class ChangePassword extends AppCompatActivity {
    public EditFormBinding binding;
    public final Ntvwork ntvwork = new Ntvwork();
    public final CryptoHelper cryptoHelper = new CryptoHelper();
    public ProgressDialog progressDialog;
    public AlertDialog resultDialog;
    public SharedPreferences prefs;
    public String userId;
    public boolean passwordChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        // Must come after setContentView, because each findViewById searches the layout set there;
        // an id missing from that layout leaves a null in the binding.
        binding = new EditFormBinding(findViewById(R.id.passwordRoot), findViewById(R.id.passwordBackIcon), findViewById(R.id.passwordSubtitle),
                findViewById(R.id.oldPasswordInput), findViewById(R.id.newPasswordInput), findViewById(R.id.confirmPasswordInput),
                findViewById(R.id.passwordHomeIcon), findViewById(R.id.passwordErrorLayout), findViewById(R.id.passwordTitle), findViewById(R.id.passwordFooter));
        prefs = getSharedPreferences("login", MODE_PRIVATE);
        // Empty when no login has been stored, since "" is the default.
        userId = prefs.getString("Mobile_No", "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait…");
        progressDialog.setCancelable(false);
        // Created once here but not shown. Because it is not cancelable, the back key does not
        // close it and only its OK button does.
        resultDialog = new AlertDialog.Builder(this).create();
        resultDialog.setTitle(getString(R.string.app_name));
        resultDialog.setCancelable(false);
        resultDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogClickListener(this, 0));
        findViewById(R.id.passwordHomeIcon).setOnClickListener(new LoginPageClickListener(this, 0));
        findViewById(R.id.passwordBackIcon).setOnClickListener(new LoginPageClickListener(this, 1));
        findViewById(R.id.passwordSubmitButton).setOnClickListener(new PasswordImageClickListener(this, binding, 0));
        // One watcher per input: indexes 0, 1 and 2 go in order to the primary, secondary and
        // tertiary inputs.
        binding.primaryInput.addTextChangedListener(new ErrorClearingTextWatcher(binding, 0));
        binding.secondaryInput.addTextChangedListener(new ErrorClearingTextWatcher(binding, 1));
        binding.tertiaryInput.addTextChangedListener(new ErrorClearingTextWatcher(binding, 2));
    }
}
