/*
 * Reacts to the salary-correct and salary-incorrect radio buttons. Correct clears the dynamic
 * table; incorrect builds a checkbox section for each top-level grievance in salaryList and nests
 * each child grievance as a row inside its parent's hidden table. Generated view ids are stored
 * back on each model so other listeners and later code can find the checkbox, table and edit text
 * that belong to an entry.
 */
package com.example.sangwariapp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.cspc.sangwariapp.R;

public final class SalaryDetailsHolder implements RadioGroup.OnCheckedChangeListener {
    public final SalaryDetailsDynamic screen;

    public SalaryDetailsHolder(SalaryDetailsDynamic activity) {
        this.screen = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SalaryDetailsDynamic host = screen;

        if (host.binding.correctRadioButton.isChecked()) {
            Toast.makeText(host, host.getString(R.string.gesalarydetailsOk), Toast.LENGTH_SHORT).show();
            host.binding.tableLayout.removeAllViews();
        }

        // Checked independently of the correct button, not as an else branch.
        if (host.binding.incorrectRadioButton.isChecked()) {
            Toast.makeText(host, host.getString(R.string.scrollAndSelectCB), Toast.LENGTH_SHORT).show();
            if (host.salaryList != null && !host.salaryList.isEmpty() && host.salaryList.get(0) != null) {
                // Top-level grievances get their own checkbox section; child grievances become rows in their parent's table
                for (int i = 0; i < host.salaryList.size(); i++) {
                    // Entries whose id equals host.yearsOld are skipped entirely.
                    if (host.salaryList.get(i).getGrievance_Id() != host.yearsOld) {
                        // A parent id of 0 marks a top-level grievance; any other value names the
                        // grievance id of its parent.
                        if (host.salaryList.get(i).getParent_Id() == 0) {
                            LinearLayout mainLayout = (LinearLayout) LayoutInflater.from(host).inflate(R.layout.layout_checkbox_sal_details, host.binding.tableLayout, false);

                            CheckBox wrongSomethingCb = mainLayout.findViewById(R.id.wrong_something_cb);
                            TableLayout tableMain = mainLayout.findViewById(R.id.table_main);
                            TextView petTextView = mainLayout.findViewById(R.id.relatedIssuesTextView);

                            String relatedText = host.salaryList.get(i).getGrievance_Desc() + " " + host.getString(R.string.relatedIssues);
                            petTextView.setText(relatedText);
                            petTextView.setId(View.generateViewId());

                            int mainTableId = View.generateViewId();
                            // The table id is stored on the model so child entries processed later
                            // can find this table by id.
                            host.salaryList.get(i).setCorrespondingMainTableIdBelowParentCB(mainTableId);
                            tableMain.setId(mainTableId);
                            // The table stays hidden; the listener below receives the table and
                            // can show it.
                            tableMain.setVisibility(View.GONE);

                            String emri = host.salaryList.get(i).getGrievance_Desc() + " " + host.getString(R.string.galatHai);
                            wrongSomethingCb.setText(emri);

                            int grievanceCheckBoxId = View.generateViewId();
                            host.salaryList.get(i).setCorrespondingCheckBoxId(grievanceCheckBoxId);
                            wrongSomethingCb.setId(grievanceCheckBoxId);
                            // The index i is passed so the listener can refer back to this entry
                            // in salaryList.
                            wrongSomethingCb.setOnClickListener(new GrievanceCheckListener(this, wrongSomethingCb, tableMain, i));
                            host.binding.tableLayout.addView(mainLayout);
                        } else {
                            // Scans the whole list for the parent. A parent must come earlier in
                            // salaryList than its children, because its table id is only set and
                            // added to the layout during the parent's own iteration. For example,
                            // with A (id 5, parent 0) then B (id 7, parent 5), A creates table T;
                            // B matches at j = 0, finds T and adds its row.
                            for (int j = 0; j < host.salaryList.size(); j++) {
                                host.savedMonthPosition = host.salaryList.get(i).getParent_Id();
                                host.savedYearPosition = host.salaryList.get(j).getGrievance_Id();
                                // equals is used on these fields rather than ==, so ids are
                                // compared by value.
                                if (host.savedMonthPosition.equals(host.savedYearPosition)) {
                                    // findViewById searches all descendants of tableLayout, so it
                                    // reaches tables nested inside inflated sections.
                                    TableLayout tabMain = host.binding.tableLayout.findViewById(host.salaryList.get(j).getCorrespondingMainTableIdBelowParentCB());
                                    // Inflated with no parent; the row is attached to the parent's
                                    // table just below.
                                    TableRow row2 = (TableRow) LayoutInflater.from(host).inflate(R.layout.table_row2, null);
                                    CheckBox wsSubCheckbox = row2.findViewById(R.id.wrong_something_sub_cb);
                                    int grievanceCheckBoxId = View.generateViewId();
                                    wsSubCheckbox.setId(grievanceCheckBoxId);
                                    host.salaryList.get(i).setCorrespondingCheckBoxId(grievanceCheckBoxId);

                                    EditText textView_wrong_something_value = row2.findViewById(R.id.textView_wrong_something_value);
                                    int editTextId = View.generateViewId();
                                    textView_wrong_something_value.setId(editTextId);
                                    host.salaryList.get(i).setCorrespondingEditTextId(editTextId);
                                    // The value field starts hidden; the listener below receives
                                    // both the sub-checkbox and this field.
                                    textView_wrong_something_value.setVisibility(View.GONE);
                                    String emri = "" + host.salaryList.get(i).getGrievance_Desc();
                                    wsSubCheckbox.setText(emri);
                                    wsSubCheckbox.setOnClickListener(new EditTextToggleListener(wsSubCheckbox, textView_wrong_something_value));
                                    tabMain.addView(row2);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
