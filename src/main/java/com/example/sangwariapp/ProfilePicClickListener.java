/*
 * Click handler for the profile picture screen: mode 0 goes back, mode 1 returns to the main
 * screen, and any other mode uploads host.selectedPic. The upload compresses the bitmap to JPEG
 * and encrypts the bytes with AES/CBC using key bytes derived by CryptoHelper. It then
 * Base64-encodes the result and posts it along with the encrypted MIME type, user id and security
 * key, and WebResponseHandler receives the reply.
 */
package com.example.sangwariapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.cspc.sangwariapp.R;

import common.CryptoHelper;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ProfilePicClickListener implements View.OnClickListener {
    public final int mode;
    public final ChangeProfilePic host;
    public ProfilePicClickListener(ChangeProfilePic host, int mode){
        this.mode = mode;
        this.host = host;
    }
    @Override
    public final void onClick(View v){
        switch (this.mode) {
            case 0:
                this.host.getOnBackPressedDispatcher().onBackPressed();
                break;

            case 1:
                Intent toMainActivity = new Intent(host.getApplicationContext(), MainActivity.class);
                // CLEAR_TOP closes any activities above an existing main screen in the task
                // instead of stacking a new instance on top.
                toMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                host.startActivity(toMainActivity);
                host.finish();
                break;
            default:
                // The picker callback sets selectedPic, so nothing is uploaded until a JPEG has
                // been chosen.
                if (host.selectedPic != null) {
                    host.progressDialog.show();
                    CryptoHelper cryptoHelper = host.cryptoHelper;
                    Ntvwork ntvwork = host.ntvwork;
                    Toast.makeText(host.getApplicationContext(), host.getString(R.string.waitPicUploading), Toast.LENGTH_SHORT).show();
                    ByteArrayOutputStream bbos = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG setting; the picker callback has already
                    // scaled the bitmap down.
                    host.selectedPic.compress(Bitmap.CompressFormat.JPEG, 100, bbos);
                    byte[] payload = bbos.toByteArray();
                    try {
                        retrofit2.Call<String> call;
                        RetrofitXmlApi api = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService();
                        // the derived key bytes serve as both the AES key and the IV
                        byte[] keyBytes = cryptoHelper.getKeyBytes(ntvwork.getEncKey());
                        IvParameterSpec iv = new IvParameterSpec(keyBytes);
                        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
                        // PKCS5 padding rounds the ciphertext up to the next 16-byte block, adding
                        // a full block when the length is already a multiple; for example, 5000
                        // JPEG bytes become 5008. Base64 DEFAULT then adds about a third plus line
                        // breaks.
                        byte[] encPayload = cipher.doFinal(payload);
                        byte[] encPayloadBase64 = Base64.encode(encPayload, Base64.DEFAULT);
                        call = api.savePicByPostByteData(encPayloadBase64, cryptoHelper.encrypt("image/jpeg", ntvwork.getEncKey()), cryptoHelper.encrypt(host.userId, ntvwork.getEncKey()), cryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));
                        call.enqueue(new WebResponseHandler(host, 3));
                    } catch (Exception e) {
                        // The dialog was shown before the try block, so it has to be closed here
                        // when building the request fails.
                        if (host.progressDialog != null)
                            if (host.progressDialog.isShowing())
                                host.progressDialog.dismiss();
                        Toast.makeText(host.getApplicationContext(), "FAIL 142: Error webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(host.getApplicationContext(), host.getString(R.string.statusOfUploadtext), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
