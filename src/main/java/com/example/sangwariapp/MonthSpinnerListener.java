/*
 * Reacts to the month spinner: any selection refetches salary for the year currently shown in the
 * years spinner and the months spinner's position, and an empty selection shows a short toast.
 */
package com.example.sangwariapp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

public final class MonthSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SalaryDetailsDynamic screen;
    public final int switching_field;

    public MonthSpinnerListener( SalaryDetailsDynamic screen, int variant ) {
        this.switching_field = variant;
        this.screen = screen;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch ( this.switching_field ) {
            case 0:
                // Both variants make the same call; the month index is read from the months
                // spinner itself rather than from the callback's position argument, so the fetch
                // always uses that spinner's current choice.
                int monthSpinnerPosition = this.screen.binding.monthsSpinner.getSelectedItemPosition();
                this.screen.fetchSalaryForMonth( this.screen.binding.yearsSpinner.getSelectedItem().toString(), monthSpinnerPosition );
                return;
            default:
                int monthSpinnerPosition_1 = this.screen.binding.monthsSpinner.getSelectedItemPosition();
                this.screen.fetchSalaryForMonth( this.screen.binding.yearsSpinner.getSelectedItem().toString(), monthSpinnerPosition_1 );
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        switch ( this.switching_field ) {
            case 0:
                // Only variant 0's toast carries the English wording after the Hindi prompt.
                Toast.makeText( this.screen, "माह चुनिए:Month not Selected", Toast.LENGTH_SHORT ).show();
                return;
            default:
                Toast.makeText( this.screen, "माह चुनिए", Toast.LENGTH_SHORT ).show();
        }
    }
}
