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
                EditFormBinding sfb = (EditFormBinding) payload;
                String oldPasswrd = "" + sfb.primaryInput.getText(),
                        newPassword = "" + sfb.secondaryInput.getText(),
                        cofmNewPassword = "" + sfb.tertiaryInput.getText();
                boolean allPassOnePass = newPassword.equals(cofmNewPassword);
                ChangePassword _cp = (ChangePassword) host;
                if (allPassOnePass) {
                    CryptoHelper cc = _cp.cryptoHelper;
                    Ntvwork sp = _cp.ntvwork;
                    try {
                        retrofit2.Call<String> ca;
                        RetrofitXmlApi api = (RetrofitXmlApi) RetrofitClientString.getClient(sp.getWSURL()).getAPIService();
                        ca = api.changePassword(cc.encrypt(_cp.userId, sp.getEncKey()), cc.encrypt(oldPasswrd, sp.getEncKey()),
                                cc.encrypt(newPassword, sp.getEncKey()),
                                cc.encrypt(sp.getSecKey(), sp.getEncKey()));
                        _cp.progressDialog.show();
                        ca.enqueue(new WebResponseHandler(_cp, 2));
                    } catch (Exception e) {
                        Toast.makeText(_cp.getApplicationContext(), "FAIL 197: Error webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    oldPasswrd = _cp.getString(R.string.newPasswordMismatach);
                    sfb.inputLayout.setError(oldPasswrd);
                }
                break;
            case 1:
                Intent selectPicIntent = new Intent(Intent.ACTION_PICK);
                selectPicIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                ((androidx.activity.result.ActivityResultLauncher<Intent>) payload).launch(selectPicIntent);
                break;
            default:
                GrievancesDetails __gd = (GrievancesDetails) host;
                TextView tvv = (TextView) payload;
                Toast.makeText(__gd.getApplicationContext(), "Table:" + tvv.getText(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
