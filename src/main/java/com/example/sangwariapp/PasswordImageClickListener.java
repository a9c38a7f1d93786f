/*
 * The mode picks both the action and how the untyped payload is read. Mode 0 treats the payload as
 * the change-password form and submits the change, mode 1 treats it as an activity result launcher
 * for picking a JPEG, and any other mode treats it as a table cell whose text is shown in a toast.
 * Host and payload must match the mode, since each branch casts them.
 */
package com.example.sangwariapp;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cspc.sangwariapp.R;

import app.ui.binding.EditFormBinding;
import common.CryptoHelper;
import androidx.appcompat.app.AppCompatActivity;

public final class PasswordImageClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    public final Object payload;
    public PasswordImageClickListener(AppCompatActivity host, Object payload, int mode){
        this.mode = mode;
        this.host = host;
        this.payload = payload;
    }
    @Override
    public final void onClick(View v){
        switch (this.mode) {
            case 0:
                EditFormBinding form = (EditFormBinding) payload;
                String oldPassword = "" + form.primaryInput.getText(),
                        newPassword = "" + form.secondaryInput.getText(),
                        confirmNewPassword = "" + form.tertiaryInput.getText();
                // Only the new password and its confirmation are compared; the old password and
                // empty values are not checked here and are sent as entered.
                boolean passwordsMatch = newPassword.equals(confirmNewPassword);
                ChangePassword cp = (ChangePassword) host;
                if (passwordsMatch) {
                    CryptoHelper cryptoHelper = cp.cryptoHelper;
                    Ntvwork ntvwork = cp.ntvwork;
                    try {
                        retrofit2.Call<String> call;
                        RetrofitXmlApi api = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService();
                        call = api.changePassword(cryptoHelper.encrypt(cp.userId, ntvwork.getEncKey()), cryptoHelper.encrypt(oldPassword, ntvwork.getEncKey()),
                                cryptoHelper.encrypt(newPassword, ntvwork.getEncKey()),
                                cryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));
                        cp.progressDialog.show();
                        // The reply goes to WebResponseHandler with the value 2; the profile
                        // picture upload uses 3.
                        call.enqueue(new WebResponseHandler(cp, 2));
                    } catch (Exception e) {
                        Toast.makeText(cp.getApplicationContext(), "FAIL 197: Error webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // On a mismatch the error appears on the form's input layout and no request is
                    // sent.
                    form.inputLayout.setError(cp.getString(R.string.newPasswordMismatach));
                }
                break;
            case 1:
                Intent selectPicIntent = new Intent(Intent.ACTION_PICK);
                // The type filter limits the picker's choices to JPEG images; the result arrives
                // through the launcher's own callback.
                selectPicIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                ((androidx.activity.result.ActivityResultLauncher<Intent>) payload).launch(selectPicIntent);
                break;
            default:
                GrievancesDetails gd = (GrievancesDetails) host;
                TextView cell = (TextView) payload;
                Toast.makeText(gd.getApplicationContext(), "Table:" + cell.getText(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
