/*
 * Sets up the profile-picture screen. It reads the stored mobile number as the user id, prepares a
 * non-cancelable upload progress dialog, and registers a picker launcher whose result goes to
 * ImagePickResultCallback. It then attaches listeners to the preview and to three other binding
 * views. The picked bitmap, the dialog, the user id and the helpers are public fields that those
 * callbacks can read and write.
 */
package com.example.sangwariapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.cspc.sangwariapp.R;

import app.ui.binding.ShapeAppearanceBuilder;
import common.CryptoHelper;

/**
 * Picks a JPEG picture, previews it scaled down, and uploads it encrypted. The binding keeps the
 * preview in topRightCorner and the status line in bottomLeftCornerSize.
 */
public class ChangeProfilePic extends AppCompatActivity {
    public ShapeAppearanceBuilder binding;
    /**
     * Null until a callback assigns a picked picture.
     */
    public Bitmap selectedPic;
    public ProgressDialog progressDialog;
    public final CryptoHelper cryptoHelper = new CryptoHelper();
    public final Ntvwork ntvwork = new Ntvwork();
    public String userId;
    public ActivityResultLauncher<Intent> pickPicLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_profile_pic);
        binding = new ShapeAppearanceBuilder(findViewById(R.id.picRoot), findViewById(R.id.picPreview), findViewById(R.id.picBarrier),
                findViewById(R.id.picTitle), findViewById(R.id.picGuideline), findViewById(R.id.uploadStatus),
                findViewById(R.id.picBackIcon), findViewById(R.id.picHomeIcon), findViewById(R.id.uploadButton),
                findViewById(R.id.picHint), findViewById(R.id.picStatusLabel), findViewById(R.id.picFooter));
        // Empty string when no login is stored.
        userId = getSharedPreferences("login", MODE_PRIVATE).getString("Mobile_No", "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.waitPicUploading));
        progressDialog.setCancelable(false);
        // Must run during onCreate, because androidx requires a result launcher to be registered
        // before the activity reaches STARTED and throws IllegalStateException otherwise. The
        // preview's click listener is then given this launcher.
        pickPicLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultCallback(this));
        ((View) binding.topRightCorner).setOnClickListener(new PasswordImageClickListener(this, pickPicLauncher, 1));
        ((View) binding.bottomLeftCorner).setOnClickListener(new ProfilePicClickListener(this, 0));
        ((View) binding.bottomRightCorner).setOnClickListener(new ProfilePicClickListener(this, 1));
        ((View) binding.bottomRightCornerSize).setOnClickListener(new ProfilePicClickListener(this, 2));
    }
}
