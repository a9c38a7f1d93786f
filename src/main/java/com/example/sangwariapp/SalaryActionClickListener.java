/*
 * Drives the salary screen's buttons, chosen by variant: 0 goes back through the back dispatcher,
 * 1 opens MainActivity and finishes the screen, and any other value confirms the salary.
 * Confirmation reads the payment radio group; the OK answer submits a single record, while the
 * other answer validates the ticked grievance checkboxes against salaryList and then submits one
 * grievance per ticked sub-item. Views are looked up in the screen's table layout by ids stored on
 * each list entry, and each confirmation outcome ends by showing the screen's shared alertDialog
 * with a message set here.
 */
package com.example.sangwariapp;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cspc.sangwariapp.R;

public final class SalaryActionClickListener implements View.OnClickListener {
    public final SalaryDetailsDynamic screen;
    public final int switching_field;

    public SalaryActionClickListener( SalaryDetailsDynamic screen, int variant ) {
        this.switching_field = variant;
        this.screen = screen;
    }

    @Override
    public final void onClick( View view ) {
        switch ( this.switching_field ) {
            case 0:
                this.screen.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                this.screen.startActivity( new Intent( this.screen, MainActivity.class ) );
                this.screen.finish();
                return;
            default:
                // Both flags are cleared first so a validation failure below leaves them false;
                // only the OK path sets dismissOnly and only a successful submission sets
                // openGrievances.
                this.screen.openGrievances = false;
                this.screen.dismissOnly = false;
                int checkedRadioButtonId = this.screen.binding.paymentConfirmation.getCheckedRadioButtonId();
                int okRadioButtonId = this.screen.binding.correctRadioButton.getId();
                // yearsOld serves as the grievance id sent with an OK confirmation, and entries
                // with that Grievance_Id are skipped by both loops below.
                int yearOffset = this.screen.yearsOld;
                if ( checkedRadioButtonId == okRadioButtonId ) {
                    String msg = this.screen.getString( R.string.gesalarydetailsOk );
                    // The OK path sends its record before the dialog shows and does no checkbox
                    // validation.
                    this.screen.submitGrievance( "" + yearOffset, "Salary Details are OK" );
                    this.screen.dismissOnly = true;
                    this.screen.alertDialog.setMessage( msg );
                } else {
                    // -1 means no radio button is checked, so an answer must be chosen before
                    // anything is validated or sent.
                    if ( this.screen.binding.paymentConfirmation.getCheckedRadioButtonId() == -1 ) {
                        this.screen.alertDialog.setMessage( this.screen.getString( R.string.confirmPaySelectRadButton ) );
                        this.screen.alertDialog.show();
                        return;
                    }

                    // Every ticked top-level grievance needs at least one ticked sub-item with text
                    boolean goodToSubmitGrievance = false;
                    // Only top-level entries (Parent_Id 0) are checked here; e.g. a ticked parent
                    // with Grievance_Id 3 needs a ticked child with Parent_Id 3, and each ticked
                    // child of it must have text. The first failure shows its message and returns,
                    // so nothing is submitted unless every ticked parent passes.
                    for ( int listItemCounter = 0; listItemCounter < this.screen.salaryList.size(); ++listItemCounter ) {
                        if ( ( this.screen.salaryList.get( listItemCounter ).getGrievance_Id() != yearOffset ) && ( this.screen.salaryList.get( listItemCounter ).getParent_Id() == 0 ) ) {
                            CheckBox parentCheckBox = this.screen.binding.tableLayout.findViewById( this.screen.salaryList.get( listItemCounter ).getCorrespondingCheckBoxId() );
                            if ( parentCheckBox.isChecked() ) {
                                boolean relatedItemChecked = false;
                                for ( int subListItemCounter = 0; subListItemCounter < this.screen.salaryList.size(); ++subListItemCounter ) {
                                    // The screen fields are reused as scratch values holding the
                                    // child's Parent_Id and the parent's Grievance_Id for this
                                    // comparison.
                                    this.screen.savedMonthPosition = this.screen.salaryList.get( subListItemCounter ).getParent_Id();
                                    this.screen.savedYearPosition = this.screen.salaryList.get( listItemCounter ).getGrievance_Id();
                                    if ( this.screen.savedMonthPosition.equals( this.screen.savedYearPosition ) ) {
                                        CheckBox subListCheckBox = this.screen.binding.tableLayout.findViewById( this.screen.salaryList.get( subListItemCounter ).getCorrespondingCheckBoxId() );
                                        if ( subListCheckBox.isChecked() ) {
                                            EditText subListEditText = this.screen.binding.tableLayout.findViewById( this.screen.salaryList.get( subListItemCounter ).getCorrespondingEditTextId() );
                                            String strng = subListEditText.getText().toString();
                                            if ( strng.isEmpty() ) {
                                                // The message names the sub-item by its description:
                                                // a dash, that description, then the empty-text
                                                // string.
                                                this.screen.alertDialog.setMessage( ( "- " + this.screen.salaryList.get( subListItemCounter ).getGrievance_Desc() + " " + this.screen.getString( R.string.textboxEmpty ) ) );
                                                this.screen.alertDialog.show();
                                                return;
                                            }
                                            relatedItemChecked = true;
                                        }
                                    }
                                }

                                if ( ! relatedItemChecked ) {
                                    this.screen.alertDialog.setMessage( ( this.screen.salaryList.get( listItemCounter ).getGrievance_Desc() + " " + this.screen.getString( R.string.tickOneRelatedCBAtleast ) ) );
                                    this.screen.alertDialog.show();
                                    return;
                                }
                                // Set once any ticked parent passes; if no parent is ticked the
                                // loop finishes with it still false.
                                goodToSubmitGrievance = true;
                            }
                        }
                    }

                    if ( ! goodToSubmitGrievance ) {
                        this.screen.alertDialog.setMessage( this.screen.getString( R.string.tickOneCBAtleast ) );
                        this.screen.alertDialog.show();
                        return;
                    }

                    String msg = this.screen.getString( R.string.complaintsRegistered ) + "...\n";
                    // Submission walks sub-items (Parent_Id not 0) in list order and sends every
                    // ticked one as a separate submitGrievance call with its own id and text; the
                    // parent box is not rechecked here.
                    for ( int listItemCounter = 0; listItemCounter < this.screen.salaryList.size(); ++listItemCounter ) {
                        if ( ( this.screen.salaryList.get( listItemCounter ).getGrievance_Id() != yearOffset ) && ( this.screen.salaryList.get( listItemCounter ).getParent_Id() != 0 ) ) {
                            CheckBox checkBoxViaID = this.screen.binding.tableLayout.findViewById( this.screen.salaryList.get( listItemCounter ).getCorrespondingCheckBoxId() );
                            if ( checkBoxViaID.isChecked() ) {
                                EditText editTextViaID = this.screen.binding.tableLayout.findViewById( this.screen.salaryList.get( listItemCounter ).getCorrespondingEditTextId() );
                                String grvrncTxt = editTextViaID.getText().toString();
                                String listItemID = "" + this.screen.salaryList.get( listItemCounter ).getGrievance_Id();
                                // Each sent item adds a line of description then text, so two sent
                                // items give the registered heading followed by two lines.
                                msg += this.screen.salaryList.get( listItemCounter ).getGrievance_Desc() + " " + grvrncTxt + "\n";
                                this.screen.submitGrievance( listItemID, grvrncTxt );
                            }
                        }
                    }

                    this.screen.openGrievances = true;
                    this.screen.alertDialog.setMessage( msg );
                }

                // Reached by the OK path and by a successful submission; the failure paths above
                // have already shown the dialog and returned.
                this.screen.alertDialog.show();
                return;
        }
    }
}
