/*
 * Dialog button handler shared by two screens. The mode decides which activity type the host is
 * cast to, so a mode that does not match the host throws ClassCastException.
 */
package com.example.sangwariapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity host;
    public DialogClickListener(AppCompatActivity host, int mode){
        this.mode = mode;
        this.host = host;
    }
    @Override
    public final void onClick(DialogInterface dialog, int in){
        switch (this.mode){
            case 0:
                dialog.dismiss();
                // The logout below runs only after the host has set passwordChanged; otherwise the
                // button just closes the dialog.
                ChangePassword cp = (ChangePassword) host;
                if (cp.passwordChanged) {
                    Toast.makeText(cp.getApplicationContext(), "Logging out", Toast.LENGTH_SHORT).show();
                    cp.prefs.edit().putBoolean("logged", false).apply();
                    // Clearing removes every stored preference, so no saved session value carries
                    // over to the login screen.
                    cp.prefs.edit().clear().apply();
                    cp.startActivity(new Intent(cp, LoginActivity.class));
                    cp.finish();
                }
                break;
            default:
                SalaryDetailsDynamic sdd = (SalaryDetailsDynamic) host;
                // openGrievances takes priority over dismissOnly; if neither flag is set, the
                // button leaves the dialog open.
                if(sdd.openGrievances){
                    dialog.dismiss();
                    sdd.startActivity(new Intent(sdd, GrievancesDetails.class));
                }
                else if(sdd.dismissOnly){
                    dialog.dismiss();
                }
                break;
        }
    }
}
