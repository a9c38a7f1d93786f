/*
 * Receives the result of an image picker for the profile picture screen. It accepts only JPEG
 * content, scales the image to fit within 200 by 200 pixels, and stores it on the host as
 * selectedPic, which the upload click handler reads later. A failed pick shows a toast; a non-JPEG
 * pick also resets the preview and the status text.
 */
package com.example.sangwariapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cspc.sangwariapp.R;

public final class ImagePickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ChangeProfilePic host;
    public ImagePickResultCallback(ChangeProfilePic host){
        this.host = host;
    }
    @Override
    public final void onActivityResult(ActivityResult activityResult){
        // Cancelled picks and results without data leave the current selection unchanged.
        if(activityResult.getResultCode() == Activity.RESULT_OK){
            Intent data = activityResult.getData();
            if(data != null){
                Uri picSelectedURI = data.getData();
                String type = host.getApplicationContext().getContentResolver().getType(picSelectedURI);
                // A null MIME type becomes an empty string, so the equality check rejects it
                // instead of throwing.
                String mimeType = (type == null) ? "" : type;
                if (mimeType.equals("image/jpeg")) {
                    try {
                        host.selectedPic = MediaStore.Images.Media.getBitmap(host.getApplicationContext().getContentResolver(), picSelectedURI);
                        float aspectRatio = (float) host.selectedPic.getWidth() / (float) host.selectedPic.getHeight();
                        int wt = 200;
                        int ht = 200;
                        // The longer side is fixed at 200 and the other side is scaled by the
                        // aspect ratio. For example, 1600x1200 gives a ratio of 1.333, so ht =
                        // (int)(200/1.333) = 150 and the result is 200x150; a square image stays
                        // 200x200.
                        if (aspectRatio > 1)
                            ht = (int) (wt / aspectRatio);
                        else
                            wt = (int) (ht * aspectRatio);

                        host.selectedPic = Bitmap.createScaledBitmap(host.selectedPic, wt, ht, true);
                        ((ImageView) host.binding.topRightCorner).setImageBitmap(host.selectedPic);
                        ((TextView) host.binding.bottomLeftCornerSize).setText(host.getString(R.string.imageSelected));
                    } catch (Exception e) {
                        // Errors while decoding or scaling only show a toast, and selectedPic
                        // keeps whatever was last assigned to it.
                        Toast.makeText(host.getApplicationContext(), "Image Issue:" + e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(host.getApplicationContext(), host.getString(R.string.selectJpgImg), Toast.LENGTH_SHORT).show();
                    ((TextView) host.binding.bottomLeftCornerSize).setText(host.getString(R.string.statusOfUploadtext));
                    // A null selection makes the upload button refuse to send.
                    host.selectedPic = null;
                    ((ImageView) host.binding.topRightCorner).setImageResource(R.drawable.browse_new_pic);
                }
            }
        }
    }
}
