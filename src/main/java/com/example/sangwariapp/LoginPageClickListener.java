/*
 * Click handler shared by the change-password and login screens. Modes 0 and 1 navigate away from
 * the change-password screen; any other mode validates the login form and sends the encrypted
 * credentials to the web service. Each branch casts the host, so the mode must match the host's
 * type. LoginResponseHandler handles the reply asynchronously and also receives the mobile number.
 */
package com.example.sangwariapp;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cspc.sangwariapp.R;

import common.CryptoHelper;
import androidx.appcompat.app.AppCompatActivity;

public final class LoginPageClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    public LoginPageClickListener(AppCompatActivity host, int mode){
        this.mode = mode;
        this.host = host;
    }
    @Override
    public final void onClick(View v){
        switch(this.mode){
            case 0:
                ChangePassword changePassword = (ChangePassword) host;
                // Mode 0 opens the main screen and finishes the current one.
                changePassword.startActivity(new Intent(changePassword, MainActivity.class));
                changePassword.finish();
                break;
            case 1:
                ChangePassword cp = (ChangePassword) host;
                cp.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                LoginActivity la = (LoginActivity) host;
                String mobileNumber = "" + la.binding.firstInput.getText(),
                        password = "" + la.binding.secondInput.getText();
                boolean goWS = true;
                // The number passes only if it has exactly 10 characters and the first has a
                // numeric value of at least 6; "5123456789" fails and "9123456789" passes. The
                // length test runs first, so an empty field never reaches charAt(0), and the other
                // characters are not checked.
                if(mobileNumber.length() != 10 || Character.getNumericValue(mobileNumber.charAt(0)) < 6){
                    la.binding.firstLayout.setError(la.getString(R.string.rightMobileNumberMsg));
                    goWS = false;
                }
                if(password.isEmpty()){
                    la.binding.secondLayout.setError(la.getString(R.string.passwordEmptyMsg));
                    goWS = false;
                }
                // Both checks run before the decision, so both field errors can show at once.
                if(!goWS)
                    Toast.makeText(la.getApplicationContext(), "Incorrect Input", Toast.LENGTH_SHORT).show();
                else {
                    mobileNumber = "" + la.binding.firstInput.getText();
                    password = "" + la.binding.secondInput.getText();
                    CryptoHelper cryptoHelper = la.cryptoHelper;
                    Ntvwork ntvwork = la.ntvwork;
                    try {
                        retrofit2.Call<String> call;
                        RetrofitXmlApi api = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService();
                        // Every argument, including the security key, is encrypted with the same
                        // encryption key before the call is built.
                        call = api.Check_EmpLoginString(cryptoHelper.encrypt(mobileNumber, ntvwork.getEncKey()), cryptoHelper.encrypt(password, ntvwork.getEncKey()), cryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));
                        // The progress dialog is shown only after the call is built; an exception
                        // while encrypting or building skips both the dialog and the request.
                        la.progressDialog.show();
                        call.enqueue(new LoginResponseHandler(la, mobileNumber, 1));
                    } catch (Exception e) {
                        Toast.makeText(la.getApplicationContext(), "FAIL 197: Error webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
