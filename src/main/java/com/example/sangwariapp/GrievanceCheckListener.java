/*
 * Handles a click on a top-level grievance checkbox: ticking shows the given table, unticking
 * hides it and resets every sub-item whose Parent_Id equals the Grievance_Id of the salaryList
 * entry at rowIndex. Sub-item views are found in the screen's table layout by the checkbox and
 * text ids stored on each list entry, so rowIndex must index the same salaryList the rows were
 * built from.
 */
package com.example.sangwariapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;

public final class GrievanceCheckListener implements View.OnClickListener {
    @Override
    public final void onClick( View v ) {
        if ( this.checkBox.isChecked() ) {
            this.table.setVisibility( View.VISIBLE );
        } else {
            this.table.setVisibility( View.GONE );
            // Scans the whole list rather than a child range; e.g. with the row at rowIndex having
            // Grievance_Id 3, entries with Parent_Id 3 are unticked, emptied and hidden, and all
            // others are untouched.
            for ( int childCounter = 0; childCounter < this.holder.screen.salaryList.size(); ++childCounter ) {
                // The two screen fields are reused as scratch values for the comparison, so after
                // a non-empty pass they hold the last entry's Parent_Id and the row's
                // Grievance_Id.
                this.holder.screen.savedMonthPosition = this.holder.screen.salaryList.get( childCounter ).getParent_Id();
                this.holder.screen.savedYearPosition = this.holder.screen.salaryList.get( this.rowIndex ).getGrievance_Id();
                if ( this.holder.screen.savedMonthPosition.equals( this.holder.screen.savedYearPosition ) ) {
                    CheckBox childCheckBox = this.holder.screen.binding.tableLayout.findViewById( this.holder.screen.salaryList.get( childCounter ).getCorrespondingCheckBoxId() );
                    EditText childEditText = this.holder.screen.binding.tableLayout.findViewById( this.holder.screen.salaryList.get( childCounter ).getCorrespondingEditTextId() );
                    childCheckBox.setChecked( false );
                    childEditText.setText( "" );
                    childEditText.setVisibility( View.GONE );
                }
            }
        }
    }

    public GrievanceCheckListener( final SalaryDetailsHolder holder,
                                   final CheckBox checkBox, final TableLayout table,
                                   final int rowIndex ) {
        super();
        this.holder = holder;
        this.checkBox = checkBox;
        this.table = table;
        this.rowIndex = rowIndex;
    }

    public final SalaryDetailsHolder holder;
    public final CheckBox checkBox;
    public final TableLayout table;
    public final int rowIndex;
}
