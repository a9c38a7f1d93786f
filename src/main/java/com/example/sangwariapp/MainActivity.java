/*
 * Builds the main menu from fifteen views and shows the stored employee name and mobile number in
 * its header. It then gives twelve views a MainClickListener each, with indexes 0 to 11 in the
 * order they are attached. The preferences are kept in a public field, where listeners holding
 * this activity can reach them.
 */
package com.example.sangwariapp;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cspc.sangwariapp.R;

import app.ui.binding.DetailBinding;

/**
 * The main menu: each of the twelve targets runs the MainClickListener branch of its index.
 */
public class MainActivity extends AppCompatActivity {
    public DetailBinding binding;
    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new DetailBinding(findViewById(R.id.mainRoot), findViewById(R.id.backImage), findViewById(R.id.documentsImage),
                findViewById(R.id.employeeName), findViewById(R.id.employeeMobile),
                findViewById(R.id.changePasswordButton), findViewById(R.id.personalInfoButton), findViewById(R.id.salaryButton),
                findViewById(R.id.grievancesButton), findViewById(R.id.logoutButton),
                findViewById(R.id.changePasswordText), findViewById(R.id.personalInfoText), findViewById(R.id.salaryText),
                findViewById(R.id.grievancesText), findViewById(R.id.documentsText));
        // The values come from the Emp_Name and Mobile_No keys that LoginActivity.continueLogin
        // writes; an absent key shows as an empty line.
        prefs = getSharedPreferences("login", MODE_PRIVATE);
        binding.titleText.setText(prefs.getString("Emp_Name", ""));
        binding.subtitleText.setText(prefs.getString("Mobile_No", ""));

        // Each view has a distinct index, so changing an index here changes what that view's tap
        // does.
        binding.bannerImage.setOnClickListener(new MainClickListener(this, 0));
        binding.backButton.setOnClickListener(new MainClickListener(this, 1));
        binding.infoText.setOnClickListener(new MainClickListener(this, 2));
        binding.closeButton.setOnClickListener(new MainClickListener(this, 3));
        binding.headerImage.setOnClickListener(new MainClickListener(this, 4));
        binding.shareButton.setOnClickListener(new MainClickListener(this, 5));
        binding.detailText.setOnClickListener(new MainClickListener(this, 6));
        binding.favoriteButton.setOnClickListener(new MainClickListener(this, 7));
        binding.priceText.setOnClickListener(new MainClickListener(this, 8));
        binding.moreButton.setOnClickListener(new MainClickListener(this, 9));
        binding.ratingText.setOnClickListener(new MainClickListener(this, 10));
        binding.footerText.setOnClickListener(new MainClickListener(this, 11));
    }
}
