/*
 * Declares the nine form-encoded POST calls of the web service. Retrofit builds their
 * implementation through RetrofitClientString and returns each answer as a String through the
 * scalars converter. Every call carries a secKey field, and each path matches its method name.
 */
package com.example.sangwariapp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The web service's calls: form posts whose fields are encrypted with the app's key (the picture
 * bytes are sent as they are), each answered with plain text.
 */
public interface RetrofitXmlApi {
    /**
     * The paths have no leading slash, so they are appended to the base URL's path; Retrofit
     * rejects a base URL that does not end in "/".
     */
    @FormUrlEncoded
    @POST("Check_EmpLoginString")
    Call<String> Check_EmpLoginString(@Field("mobileNo") String mobileNo, @Field("password") String password, @Field("secKey") String secKey);

    @FormUrlEncoded
    @POST("getPersonalInfoXmlInStringPost")
    Call<String> getPersonalInfoXmlInStringPost(@Field("mobileNo") String mobileNo, @Field("secKey") String secKey);

    @FormUrlEncoded
    @POST("sendSMSInStringPost")
    Call<String> sendSMSInStringPost(@Field("mobileNo") String mobileNo, @Field("secKey") String secKey);

    @FormUrlEncoded
    @POST("changePassword")
    Call<String> changePassword(@Field("userId") String userId, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, @Field("secKey") String secKey);

    @FormUrlEncoded
    @POST("savePicByPostByteData")
    Call<String> savePicByPostByteData(@Field("pic") byte[] pic, @Field("mimeType") String mimeType, @Field("userId") String userId, @Field("secKey") String secKey);

    @FormUrlEncoded
    @POST("getSalaryXmlInStringPost")
    Call<String> getSalaryXmlInStringPost(@Field("mobileNo") String mobileNo, @Field("month") String month, @Field("secKey") String secKey);

    @FormUrlEncoded
    @POST("getGrievanceMasterXmlInStringPost")
    Call<String> getGrievanceMasterXmlInStringPost(@Field("secKey") String secKey);

    @FormUrlEncoded
    @POST("insertGrievanceDetails")
    Call<String> insertGrievanceDetails(@Field("workOrderId") String workOrderId, @Field("empId") String empId, @Field("grievanceTypeId") String grievanceTypeId,
                                        @Field("month") String month, @Field("grievanceDesc") String grievanceDesc, @Field("secKey") String secKey);

    @FormUrlEncoded
    @POST("getGrievanceDetailsXmlInStringPost")
    Call<String> getGrievanceDetailsXmlInStringPost(@Field("empId") String empId, @Field("secKey") String secKey);
}
