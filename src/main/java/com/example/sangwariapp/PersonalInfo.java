/*
 * Sets up the personal-details screen: listeners with cases 0 to 6 go on the back and home icons,
 * the change-picture button and the four eye icons. The details are then requested with the stored
 * mobile number, through the same personal-info call that LoginActivity uses. The answer goes to
 * WebResponseHandler as case 1, and the four mask flags record whether each number is shown or
 * hidden.
 */
package com.example.sangwariapp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.CryptoHelper;
import databinding.PersonalInfoBinding;
import retrofit2.Call;

/**
 * The signed-in employee's personal details; the four account numbers start masked.
 */
public class PersonalInfo extends AppCompatActivity {
    public PersonalInfoBinding binding;
    public SinglePersonalInfoModel infoModel;
    public final CryptoHelper cryptoHelper = new CryptoHelper();
    public final Ntvwork ntvwork = new Ntvwork();
    public ProgressDialog progressDialog;
    /**
     * One flag per eye icon, in the same order as cases 3 to 6; all four start true.
     */
    public boolean bankAccountMasked = true, ifscMasked = true, epfMasked = true, esicMasked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's inflated root becomes the content view on the next line.
        binding = PersonalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait…");
        progressDialog.setCancelable(false);
        binding.backIcon.setOnClickListener(new PersonalInfoClickListener(this, 0));
        binding.homeIcon.setOnClickListener(new PersonalInfoClickListener(this, 1));
        binding.changePicButton.setOnClickListener(new PersonalInfoClickListener(this, 2));
        binding.bankAccountEye.setOnClickListener(new PersonalInfoClickListener(this, 3));
        binding.ifscCodeEye.setOnClickListener(new PersonalInfoClickListener(this, 4));
        binding.epfAccountEye.setOnClickListener(new PersonalInfoClickListener(this, 5));
        binding.esicEye.setOnClickListener(new PersonalInfoClickListener(this, 6));
        try {
            // Empty when no login is stored; the request is still sent with that empty value.
            String mobile = getSharedPreferences("login", MODE_PRIVATE).getString("Mobile_No", "");
            Call<String> call = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService().getPersonalInfoXmlInStringPost(
                    cryptoHelper.encrypt(mobile, ntvwork.getEncKey()), cryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));
            // Shown only after the call is built, so an exception thrown while building it leaves
            // no dialog on screen.
            progressDialog.show();
            call.enqueue(new WebResponseHandler(this, 1));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "FAIL 124: Error webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
