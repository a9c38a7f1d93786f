/*
 * Routes taps on MainActivity's menu views to destinations, using an index fixed at construction
 * so that one listener instance serves each view. The index picks a helper that opens a web page,
 * starts ChangePassword, PersonalInfo, SalaryDetailsDynamic or GrievancesDetails, goes back, or
 * logs out.
 */
package com.example.sangwariapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class MainClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int index) {
        this.index=index;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        // Indexes 0 to 10 map to D0 to D10; any other value, negative ones included, falls to D11,
        // which opens the same page as D0. Pairs 1-2, 5-6, 7-8 and 9-10 also open the same screen.
        switch (index) {
            case 0:
                D0(activity);break;
            case 1:
                D1(activity);break;
            case 2:
                D2(activity);break;
            case 3:
                D3(activity);break;
            case 4:
                D4(activity);break;
            case 5:
                D5(activity);break;
            case 6:
                D6(activity);break;
            case 7:
                D7(activity);break;
            case 8:
                D8(activity);break;
            case 9:
                D9(activity);break;
            case 10:
                D10(activity);break;
            default:
                D11(activity);
        }
    }
    private void D0(MainActivity activity1) {
        // ACTION_VIEW with a web Uri hands the page to whichever app handles links and leaves
        // MainActivity on the back stack.
        activity1.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/app/Files/MobileAppFiles/ImpDocList.htm")));}
    private void D1(MainActivity activity1){
        activity1.startActivity(new Intent(activity1, ChangePassword.class));}
    private void D2(MainActivity activity1){
        activity1.startActivity(new Intent(activity1, ChangePassword.class));}
    private void D3(MainActivity activity1){
        Toast.makeText(activity1.getApplicationContext(), "Logging out", Toast.LENGTH_SHORT).show();
        // Setting logged to false and then clearing leaves the preferences empty, since clear
        // removes every key, logged included.
        activity1.prefs.edit().putBoolean("logged", false).apply();
        activity1.prefs.edit().clear().apply();
        activity1.startActivity(new Intent(activity1, LoginActivity.class));
        // Finishing MainActivity after starting LoginActivity keeps Back from returning to the
        // logged-out menu.
        activity1.finish();}
    private void D4(MainActivity activity1){
        // Going through the back dispatcher lets any registered back callbacks run before the
        // default behaviour.
        activity1.getOnBackPressedDispatcher().onBackPressed();}
    private void D5(MainActivity activity1){
        activity1.startActivity(new Intent(activity1, PersonalInfo.class));}
    private void D6(MainActivity activity1){
        activity1.startActivity(new Intent(activity1, PersonalInfo.class));}
    private void D7(MainActivity activity1){
        activity1.startActivity(new Intent(activity1, SalaryDetailsDynamic.class));}
    private void D8(MainActivity activity1){
        activity1.startActivity(new Intent(activity1, SalaryDetailsDynamic.class));}
    private void D9(MainActivity activity1){
        activity1.startActivity(new Intent(activity1, GrievancesDetails.class));}
    private void D10(MainActivity activity1){
        activity1.startActivity(new Intent(activity1, GrievancesDetails.class));}
    private void D11(MainActivity activity1){
        activity1.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/app/Files/MobileAppFiles/ImpDocList.htm")));}
}
