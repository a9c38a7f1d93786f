/*
 * Handles the two login web calls for LoginActivity, and the index chosen at construction decides
 * which reply is expected. Index 0 reads the encrypted personal-details reply, stores its single
 * record in the activity's infoModel, and then either requests an SMS or continues login. Any
 * other index checks the decrypted reply for the valid-login marker and calls onValidLogin. Both
 * branches decrypt with the activity's cryptoHelper and the key from ntvwork, and every response
 * or failure path ends by dismissing the activity's progress dialog.
 */
package com.example.sangwariapp;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseHandler implements Callback<String> {
    /**
     * Selects the branch in both callbacks: 0 for the personal-details reply, any other value for
     * the login check.
     */
    public final int index;
    public final LoginActivity activity;
    /**
     * The number the user entered; branch 0 compares it with ntvwork's registered number, and the
     * other branch passes it to onValidLogin.
     */
    public final String mobileNumber;

    public LoginResponseHandler(LoginActivity activity, String mobileNumber, int index) {
        this.index=index;
        this.activity=activity;
        this.mobileNumber =mobileNumber;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
            switch (index) {
                case 0:
                    //连接成功
                    if (!response.isSuccessful()){
                        Toast.makeText(activity.getApplicationContext(),
                                "FAIL 123:not reading Personal Details",
                                Toast.LENGTH_SHORT).show();}
                    else{
                        //Personal Details
                        String encryptedStr=response.body();
                        try{
                            // Decryption, JSON parsing and the size check all sit in one try, so
                            // any exception they raise, a null list included, ends in the 182ab
                            // toast rather than reaching the UI.
                            String SingleResData =activity.cryptoHelper.decrypt(encryptedStr,activity.ntvwork.getEncKey());
                            Type ListType = new SinglePersonalInfoListToken().getType();
                            Gson gson = new Gson();
                            List<SinglePersonalInfoModel> resObjs = gson.fromJson(SingleResData, ListType);
                            // Exactly one record is required; an empty list or several matches
                            // both show the same issue toast, and login stops there.
                            if (resObjs.size() != 1) {
                                Toast.makeText(activity.getApplicationContext(), "Personal Details Issue", Toast.LENGTH_SHORT).show();
                            } else {
                                activity.infoModel = resObjs.get(0);
                                if (activity.infoModel.getEmp_Name() != null) {
                                    //测试号码与本机登记号码同样处理
                                    if(mobileNumber.equals(activity.ntvwork.getMyMobileNumber())||(mobileNumber.equals("9876543210"))){
                                        LoginActivity.requestSms(activity, activity.ntvwork.getMyMobileNumber());
                                    }
                                    else{LoginActivity.continueLogin(activity);}
                                } else {
                                    Toast.makeText(activity.getApplicationContext(), "<Personal Details Issue2>", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }catch(Exception ee){
                            Toast.makeText(activity.getApplicationContext(),"FAIL 182ab:Encrypt/PersInfo exception"+"/"+ee,Toast.LENGTH_SHORT).show();
                        }
                    }
                    //关闭工作框
                    if(activity.progressDialog!=null&&activity.progressDialog.isShowing()){
                        activity.progressDialog.dismiss();}
                    Log.v("this","Yes!");
                    break;


                default:
                    //连接成功
                    if (!response.isSuccessful()){
                        Toast.makeText(activity.getApplicationContext(),
                                "FAIL 199:not read Details",
                                Toast.LENGTH_SHORT).show();}
                    else{
                        String encryptedStr=response.body();
                        try{
                            String SingleResData =activity.cryptoHelper.decrypt(encryptedStr,activity.ntvwork.getEncKey());
                            // The match is a case-insensitive substring test: if the marker were
                            // abc, a decrypted reply of xxABCxx would count as a valid login.
                            if(SingleResData.toUpperCase().contains(activity.ntvwork.getValidLoginStr().toUpperCase())){
                                activity.onValidLogin(mobileNumber);
                            }
                            else{
                                Toast.makeText(activity.getApplicationContext(), "Login Failed!", Toast.LENGTH_SHORT).show();
                            }
                        }catch(Exception ee){
                            Toast.makeText(activity.getApplicationContext(),"FAIL 198b: Error in reading webservice",Toast.LENGTH_SHORT).show();
                        }
                    }
                    //关闭工作框
                    if(activity.progressDialog!=null&&activity.progressDialog.isShowing()){
                        activity.progressDialog.dismiss();}
                    Log.v("this","Yes!");
                    break;
            }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // Network or conversion failures only toast and dismiss the dialog; neither continueLogin
        // nor onValidLogin is reached, so login stops here.
        switch (index) {
            case 0:
                Toast.makeText(activity.getApplicationContext(),
                        "FAIL 456:Error in reading webservice",
                        Toast.LENGTH_SHORT).show();
                if(activity.progressDialog!=null&&activity.progressDialog.isShowing()){
                    activity.progressDialog.dismiss();}
                Log.v("this","Yes!");break;
            default:
                Toast.makeText(activity.getApplicationContext(),
                        "FAIL 198: Error in reading webservice",
                        Toast.LENGTH_SHORT).show();
                if(activity.progressDialog!=null&&activity.progressDialog.isShowing()){
                    activity.progressDialog.dismiss();}
                Log.v("this","Yes!");break;
        }
    }
}
