/*
 * Handles web-service replies for five screens, with callbackIndex choosing both the reply format
 * and the activity type that screen is cast to: 0 grievances, 1 personal details, 2 password
 * change, 3 profile picture upload, and anything else the login SMS. Four branches decrypt the
 * body with CryptoHelper and the key from the screen's ntvwork; the picture branch reads the body
 * as plain text. Results go into that screen's fields or dialogs. Every onResponse and onFailure
 * branch ends by dismissing the screen's progress dialog if it is showing.
 */
package com.example.sangwariapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.cspc.sangwariapp.R;

import common.CryptoHelper;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WebResponseHandler implements Callback<String> {
    /**
     * Must match the runtime type of screen: each branch casts screen unconditionally, so a wrong
     * pairing throws ClassCastException before any try block.
     */
    public final int callbackIndex;
    public final AppCompatActivity screen;

    public WebResponseHandler(AppCompatActivity screen, int callbackIndex) {
        this.callbackIndex = callbackIndex;
        this.screen = screen;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
            // Retrofit's Android default delivers these callbacks on the main thread, which is why
            // the branches touch views and toasts directly.
            switch (callbackIndex) {
                case 0:
                    //连接成功
                    GrievancesDetails g=(GrievancesDetails)screen;
                    // A non-2xx reply shows the 131 toast and leaves grievanceList untouched.
                    if (!response.isSuccessful()){
                        Toast.makeText(g.getApplicationContext(),
                                "FAIL 131:not read Grievance Details",
                                Toast.LENGTH_SHORT).show();}
                    else{
                        String encryptedStr=response.body();
                        try {
                            // Uses the static CryptoHelper.decrypt, while the other branches call
                            // decrypt through the screen's cryptoHelper field.
                            String SingleResData =CryptoHelper.decrypt(encryptedStr,g.ntvwork.getEncKey());
                            Gson gson=new Gson();
                            Type type = new GrievanceListTypeToken().getType();
                            // The list is replaced only after decryption and parsing succeed; on
                            // an exception the previous grievanceList stays and showGrievances is
                            // not called.
                            g.grievanceList = gson.fromJson(SingleResData, type);
                            // Runs after the assignment, so the screen renders the list just
                            // parsed.
                            g.showGrievances();
                        }catch(Exception ee){
                            Toast.makeText(g.getApplicationContext(),"FAIL 132a:Encrypt exception",Toast.LENGTH_SHORT).show();
                        }
                    }
                    //关闭工作框
                    if(g.progressDialog!=null&&g.progressDialog.isShowing()){
                        g.progressDialog.dismiss();}
                    Log.v("this","Yes!");
                    break;
                case 1:
                    //连接成功
                    PersonalInfo p=(PersonalInfo)screen;
                    // A non-2xx reply skips both decoding and filling, so the screen keeps
                    // whatever it already showed.
                    if (!response.isSuccessful()){
                        Toast.makeText(p.getApplicationContext(),
                                "FAIL 123:not reading Personal Details",
                                Toast.LENGTH_SHORT).show();}
                    else{
                        //Personal Details
                        String encryptedStr=response.body();
                        try {
                            String SingleResData =p.cryptoHelper.decrypt(encryptedStr,p.ntvwork.getEncKey());
                            Type ListType = new PersonalInfoListType().getType();
                            Gson gson = new Gson();
                            List<SinglePersonalInfoModel> resObjs = gson.fromJson(SingleResData, ListType);
                            // Throwing here sends a reply with zero or several records into the
                            // same 182a toast as a decryption or parse failure.
                            if (resObjs.size()!=1){throw new Exception();}
                            // infoModel is set only on success; after a failure it keeps whatever
                            // value it already had, and the filling block below still runs
                            // whenever that value is non-null.
                            p.infoModel = resObjs.get(0);
                        }catch(Exception ee){
                            Toast.makeText(p.getApplicationContext(),"FAIL 182a:Encrypt/Personal Info exception",Toast.LENGTH_SHORT).show();
                        }
                        // All field writes share one try, so an exception midway, such as a short
                        // date string, leaves every later field and the photo unset and shows the
                        // 734 toast.
                        if(p.infoModel!=null) try{
                            //1.Name
                            p.binding.empName.setText(p.infoModel.getEmp_Name());
                            //2.Mobile No
                            p.binding.mobileNo.setText(p.infoModel.getMobile_No());
                            //3.Category
                            p.binding.categoryName.setText(p.infoModel.getCategory_Name());
                            //4.DOB
                            DateFormat databaseDate = new SimpleDateFormat("yyyy-MM-dd");
                            DateFormat calanderDate = new SimpleDateFormat("dd/MMM/yyyy");
                            // Takes the first ten characters as yyyy-MM-dd and reformats them:
                            // 1990-04-05T00:00:00 becomes 05/Apr/1990 under an English default
                            // locale, since neither format sets a locale. A value shorter than ten
                            // characters throws StringIndexOutOfBoundsException.
                            Date convertedDate = databaseDate.parse(p.infoModel.getDOB().substring(0,10));
                            if(convertedDate!=null) {
                                // parse throws ParseException instead of returning null when the
                                // text does not match, which lands in the 734 toast.
                                p.binding.dob.setText(calanderDate.format(convertedDate));
                            }
                            //5.DOJ
                            convertedDate = databaseDate.parse(p.infoModel.getDateOfJoining().substring(0,10));
                            if(convertedDate!=null) {
                                p.binding.dateOfJoining.setText(calanderDate.format(convertedDate));
                            }
                            //6.Gender
                            p.binding.gender.setText(p.infoModel.getGender());
                            //7.Bank Ac No
                            String mainStr=p.infoModel.getBank_Account_No();
                            // Masks to XXXX-XXXX- plus at most the last five characters, the same
                            // form PersonalInfoClickListener writes when a field is re-hidden;
                            // null gives empty text.
                            if(mainStr!=null){
                                int strLen=mainStr.length();
                                mainStr = "XXXX-XXXX-"+mainStr.substring(Math.max(0,strLen-5),strLen);
                                p.binding.bankAccountNo.setText(mainStr);
                            }
                            else{
                                p.binding.bankAccountNo.setText("");
                            }
                            //8.IFSC CODE
                            mainStr=p.infoModel.getIFSC_Code();
                            // Same masking rule as the bank account, repeated for IFSC, EPF and
                            // ESIC.
                            if(mainStr!=null){
                                int strLen=mainStr.length();
                                mainStr = "XXXX-XXXX-"+mainStr.substring(Math.max(0,strLen-5),strLen);
                                p.binding.ifscCode.setText(mainStr);
                            }
                            else{
                                p.binding.ifscCode.setText("");
                            }
                            //9.EPF AC NO
                            mainStr=p.infoModel.getEPF_Account_No();
                            if(mainStr!=null){
                                int strLen=mainStr.length();
                                mainStr = "XXXX-XXXX-"+mainStr.substring(Math.max(0,strLen-5),strLen);
                                p.binding.epfAccountNo.setText(mainStr);
                            }
                            else{
                                p.binding.epfAccountNo.setText("");
                            }
                            //10.ESIC NO
                            mainStr=p.infoModel.getESIC_No();
                            if(mainStr!=null){
                                int strLen=mainStr.length();
                                mainStr = "XXXX-XXXX-"+mainStr.substring(Math.max(0,strLen-5),strLen);
                                p.binding.esicNo.setText(mainStr);
                            }
                            else{
                                p.binding.esicNo.setText("");
                            }
                            //11.PROFILE PIC
                            String singleString=p.infoModel.getEmp_Photo();
                            if (singleString!=null){
                                // The photo text is Base64-decoded twice, so the payload is Base64
                                // of a Base64 string whose inner bytes are the AES ciphertext.
                                byte[] profilePic=singleString.getBytes();
                                profilePic = Base64.decode(profilePic, Base64.DEFAULT);
                                profilePic = Base64.decode(profilePic, Base64.DEFAULT);

                                // The AES key comes from the same encryption key used for the text
                                // replies, turned into raw bytes by cryptoHelper.getKeyBytes.
                                byte[] decodedKeyBytes = p.cryptoHelper.getKeyBytes(p.ntvwork.getEncKey());
                                SecretKeySpec originalKey = new SecretKeySpec(decodedKeyBytes, "AES");

                                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                                cipher.init(Cipher.DECRYPT_MODE, originalKey,new IvParameterSpec(decodedKeyBytes));
                                // doFinal strips PKCS5 padding; a wrong key or corrupt data can
                                // throw BadPaddingException here, which skips the image and shows
                                // the 734 toast.
                                byte[] byteOutput = cipher.doFinal(profilePic);
                                // decodeByteArray returns null for bytes it cannot decode, which
                                // clears the image view instead of throwing.
                                final Bitmap bmp = BitmapFactory.decodeByteArray(byteOutput, 0, byteOutput.length);
                                p.binding.profilePic.setImageBitmap(bmp);}
                        }catch (Exception ee){
                            Toast.makeText(p.getApplicationContext(),"FAIL 734: Personal Details Screen"+ee.getMessage()+" "+ee,Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Dismissed after both the decode and fill steps, whatever their outcome.
                    if(p.progressDialog!=null&&p.progressDialog.isShowing()){
                        p.progressDialog.dismiss();}
                    Log.v("this","Yes!");
                    break;


                case 2:
                    //连接成功
                    ChangePassword cp=(ChangePassword)screen;
                    // A non-2xx reply only toasts; passwordChanged keeps its previous value and no
                    // dialog appears.
                    if (!response.isSuccessful()){
                        Toast.makeText(cp.getApplicationContext(),
                                "FAIL 301:Password Updation Failed",
                                Toast.LENGTH_SHORT).show();}
                    else{
                        String encryptedStr=response.body();
                        try {
                            String SingleResData =cp.cryptoHelper.decrypt(encryptedStr,cp.ntvwork.getEncKey());
                            // Any case-insensitive occurrence of SUCCESS counts: a decrypted reply
                            // of Password success would set passwordChanged to true.
                            if(SingleResData.toUpperCase().contains("SUCCESS")) {
                                cp.passwordChanged = true;
                                cp.resultDialog.setMessage(cp.getString(R.string.passChanged));
                            }
                            else{
                                cp.passwordChanged = false;
                                cp.resultDialog.setMessage(cp.getString(R.string.passNotChanged));
                            }
                            // The result dialog appears for both outcomes; only an exception skips
                            // it in favour of a toast.
                            cp.resultDialog.show();
                        }catch(Exception ee){
                            Toast.makeText(cp.getApplicationContext(),"FAIL 198b: Error in reading webservice",Toast.LENGTH_SHORT).show();
                        }
                    }
                    //关闭工作框
                    if(cp.progressDialog!=null&&cp.progressDialog.isShowing()){
                        cp.progressDialog.dismiss();}
                    Log.v("this","Yes!");
                    break;
                case 3:
                    //连接成功
                    ChangeProfilePic picScreen=(ChangeProfilePic)screen;
                    if (!response.isSuccessful()){
                        Toast.makeText(picScreen.getApplicationContext(),
                                "FAIL 140: Error WebServ Reading",
                                Toast.LENGTH_SHORT).show();}
                    else{
                        // This reply is not decrypted; the raw body is checked for SUCCESS in any
                        // case, and the outcome is written into bottomLeftCornerSize cast to
                        // TextView.
                        if(response.body().toUpperCase().contains("SUCCESS")) {
                            ((TextView)picScreen.binding.bottomLeftCornerSize).setText(picScreen.getString(R.string.picUploaded));
                        }
                        else{
                            ((TextView)picScreen.binding.bottomLeftCornerSize).setText(picScreen.getString(R.string.picUploadedFail));
                        }}
                    //关闭工作框
                    if(picScreen.progressDialog!=null&&picScreen.progressDialog.isShowing()){
                        picScreen.progressDialog.dismiss();}
                    Log.v("this","Yes!");
                    break;
                default://SMS
                    //连接成功
                    LoginActivity la=(LoginActivity)screen;
                    if (!response.isSuccessful()){
                        Toast.makeText(la.getApplicationContext(), "FAIL 155:SMS Issue", Toast.LENGTH_SHORT).show();}
                    else{
                        String encryptedStr=response.body();
                        try {
                            String SingleResData =la.cryptoHelper.decrypt(encryptedStr,la.ntvwork.getEncKey());
                            // The SMS outcome is only logged as Sent or Not_Sent; it does not
                            // change the login flow.
                            String smsResult=SingleResData.toUpperCase().contains(la.ntvwork.getSuccessSMSStr().toUpperCase())?"Sent":"Not_Sent";
                            Log.v("SMS1", smsResult);
                        }catch(Exception ee){Log.v("thisSMS", String.valueOf(ee.getMessage()));}
                    }
                    // continueLogin runs after every HTTP reply, successful or not and even if
                    // decryption threw, so a failed SMS never blocks login; a network failure in
                    // onFailure does not call it.
                    LoginActivity.continueLogin(la);
                    if(la.progressDialog!=null&&la.progressDialog.isShowing()){
                        la.progressDialog.dismiss();}
                    Log.v("this","Yes!");
                    break;
            }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // Each failure branch shows a toast and dismisses that screen's dialog; none retries the
        // call or updates screen state.
        switch (callbackIndex) {
            case 0:
                GrievancesDetails g=(GrievancesDetails)screen;
                Toast.makeText(g.getApplicationContext(),
                        "FAIL 132:Error in reading webservice",
                        Toast.LENGTH_SHORT).show();
                if(g.progressDialog!=null&&g.progressDialog.isShowing()){
                    g.progressDialog.dismiss();}
                Log.v("this","Yes!");break;
            case 1:
                PersonalInfo p=(PersonalInfo)screen;
                Toast.makeText(p.getApplicationContext(),
                        "FAIL 456:Error in reading webservice",
                        Toast.LENGTH_SHORT).show();
                if(p.progressDialog!=null&&p.progressDialog.isShowing()){
                    p.progressDialog.dismiss();}
                Log.v("this","Yes!");break;
            case 2:
                ChangePassword cp=(ChangePassword)screen;
                Toast.makeText(cp.getApplicationContext(),
                        "FAIL 198: Error in reading webservice",
                        Toast.LENGTH_SHORT).show();
                if(cp.progressDialog!=null&&cp.progressDialog.isShowing()){
                    cp.progressDialog.dismiss();}
                Log.v("this","Yes!");break;
            case 3:
                ChangeProfilePic picScreen=(ChangeProfilePic)screen;
                Toast.makeText(picScreen.getApplicationContext(),
                        "FAIL 141: Error in reading webservice",
                        Toast.LENGTH_SHORT).show();
                if(picScreen.progressDialog!=null&&picScreen.progressDialog.isShowing()){
                    picScreen.progressDialog.dismiss();}
                Log.v("this","Yes!");break;
            // Unlike a received reply, a failed SMS call never reaches continueLogin, so login
            // stops at this toast.
            default:
                LoginActivity la=(LoginActivity)screen;
                Toast.makeText(la.getApplicationContext(),"FAIL 156: Error in SMS webservice",
                        Toast.LENGTH_SHORT).show();
                if(la.progressDialog!=null&&la.progressDialog.isShowing()){
                    la.progressDialog.dismiss();}
                Log.v("this","Yes!");break;
        }
    }
}
