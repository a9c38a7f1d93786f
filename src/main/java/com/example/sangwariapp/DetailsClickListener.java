/*
 * Handles clicks on the grievance details screen, choosing its action from the mode fixed at
 * construction.
 */
package com.example.sangwariapp;

import android.content.Intent;
import android.view.View;

public final class DetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final GrievancesDetails host;
    public DetailsClickListener(GrievancesDetails host, int mode){
        this.mode = mode;
        this.host = host;
    }
    @Override
    public final void onClick(View v){
        switch(this.mode) {
            case 0:
                // Mode 0 goes through the back dispatcher, so any registered back callbacks run
                // before the default back behaviour.
                host.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                // Any other mode opens the main screen and finishes this one so it leaves the back
                // stack.
                host.startActivity(new Intent(host, MainActivity.class));
                host.finish();
                break;
        }
    }
}
