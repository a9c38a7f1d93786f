/*
 * Handles taps on the PersonalInfo screen by an index fixed at construction: go back, return to
 * MainActivity, open ChangeProfilePic, or toggle one of four sensitive fields between full and
 * masked text. Each toggle reads and flips a masked flag kept on PersonalInfo, reads the value
 * from its infoModel, rewrites the matching binding text and swaps the eye icon, so the flag and
 * the icon change together. The masked form matches the one WebResponseHandler writes when the
 * screen first fills.
 */
package com.example.sangwariapp;

import android.content.Intent;
import android.view.View;

import com.cspc.sangwariapp.R;

public final class PersonalInfoClickListener implements View.OnClickListener {
    public final int index;
    public final PersonalInfo personalInfo;

    public PersonalInfoClickListener(PersonalInfo personalInfo, int index) {
        this.index=index;
        this.personalInfo=personalInfo;
    }
    @Override
    public final void onClick(View v) {
        // Values 0 to 5 map to D0 to D5; any other value, negative ones included, runs D6, the
        // ESIC toggle.
        switch (index) {
            case 0:
                D0(personalInfo);break;
            case 1:
                D1(personalInfo);break;
            case 2:
                D2(personalInfo);break;
            case 3:
                D3(personalInfo);break;
            case 4:
                D4(personalInfo);break;
            case 5:
                D5(personalInfo);break;
            default:
                D6(personalInfo);break;
        }
    }
    private void D0(PersonalInfo personalInfo1) {
        personalInfo1.getOnBackPressedDispatcher().onBackPressed();
    }
    private void D1(PersonalInfo personalInfo1){
        // Starts a fresh MainActivity and finishes this screen, unlike D0, which only pops back.
        personalInfo1.startActivity(new Intent(personalInfo1, MainActivity.class));
        personalInfo1.finish();
    }
    private void D2(PersonalInfo personalInfo1){
        personalInfo1.startActivity(new Intent(personalInfo1, ChangeProfilePic.class));
    }
    // 切换银行账号的完整显示与掩码显示
    private void D3(PersonalInfo personalInfo1){
        // A true flag means the field is currently masked, so a tap reveals the full value and
        // shows the look icon; a false flag re-masks it.
        if(personalInfo1.bankAccountMasked){
            personalInfo1.bankAccountMasked=false;
            personalInfo1.binding.bankAccountNo.setText(personalInfo1.infoModel.getBank_Account_No());
            personalInfo1.binding.bankAccountEye.setImageResource(R.drawable.eye_look_icon);
        }
        else{
            personalInfo1.bankAccountMasked=true;
            String mainStr=personalInfo1.infoModel.getBank_Account_No();
            if(mainStr!=null) {
                int strLen=mainStr.length();
                // Keeps at most the last five characters: for 123456789012 (length 12),
                // substring(7,12) gives 89012, shown as XXXX-XXXX-89012; for 123 the start is
                // max(0,-2)=0, giving XXXX-XXXX-123.
                personalInfo1.binding.bankAccountNo.setText("XXXX-XXXX-"+mainStr.substring(Math.max(0,strLen-5),strLen));
            }
            else{
                // A null value shows empty text while masked, so there is nothing to substring.
                personalInfo1.binding.bankAccountNo.setText("");
            }
            personalInfo1.binding.bankAccountEye.setImageResource(R.drawable.eye_hide_icon);
        }
    }
    private void D4(PersonalInfo personalInfo1){
        // Same toggle as D3, applied to the IFSC field and its eye icon.
        if(personalInfo1.ifscMasked){
            personalInfo1.ifscMasked=false;
            personalInfo1.binding.ifscCode.setText(personalInfo1.infoModel.getIFSC_Code());
            personalInfo1.binding.ifscCodeEye.setImageResource(R.drawable.eye_look_icon);
        }
        else{
            personalInfo1.ifscMasked=true;
            String mainStr=personalInfo1.infoModel.getIFSC_Code();
            if(mainStr!=null) {
                int strLen=mainStr.length();
                personalInfo1.binding.ifscCode.setText("XXXX-XXXX-"+mainStr.substring(Math.max(0,strLen-5),strLen));
            }
            else{
                personalInfo1.binding.ifscCode.setText("");
            }
            personalInfo1.binding.ifscCodeEye.setImageResource(R.drawable.eye_hide_icon);
        }
    }
    private void D5(PersonalInfo personalInfo1){
        // Same toggle for the EPF account number.
        if(personalInfo1.epfMasked){
            personalInfo1.epfMasked=false;
            personalInfo1.binding.epfAccountNo.setText(personalInfo1.infoModel.getEPF_Account_No());
            personalInfo1.binding.epfAccountEye.setImageResource(R.drawable.eye_look_icon);
        }
        else{
            personalInfo1.epfMasked=true;
            String mainStr=personalInfo1.infoModel.getEPF_Account_No();
            if(mainStr!=null) {
                int strLen=mainStr.length();
                personalInfo1.binding.epfAccountNo.setText("XXXX-XXXX-"+mainStr.substring(Math.max(0,strLen-5),strLen));
            }
            else{personalInfo1.binding.epfAccountNo.setText("");}
            personalInfo1.binding.epfAccountEye.setImageResource(R.drawable.eye_hide_icon);
        }
    }
    private void D6(PersonalInfo personalInfo1){
        // Same toggle for the ESIC number; it is also reached for any unmatched index.
        if(personalInfo1.esicMasked){
            personalInfo1.esicMasked=false;
            personalInfo1.binding.esicNo.setText(personalInfo1.infoModel.getESIC_No());
            personalInfo1.binding.esicEye.setImageResource(R.drawable.eye_look_icon);
        }
        else{
            personalInfo1.esicMasked=true;
            String mainStr=personalInfo1.infoModel.getESIC_No();
            if(mainStr!=null) {
                int strLen=mainStr.length();
                personalInfo1.binding.esicNo.setText("XXXX-XXXX-"+mainStr.substring(Math.max(0,strLen-5),strLen));
            }
            else{personalInfo1.binding.esicNo.setText("");}
            personalInfo1.binding.esicEye.setImageResource(R.drawable.eye_hide_icon);
        }
    }
}
