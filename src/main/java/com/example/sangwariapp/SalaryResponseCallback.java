/*
 * Handles the screen's three web calls, chosen by variant: 0 parses the grievance master XML into
 * the screen's salaryList, 1 receives the result of a grievance submission, and any other value
 * decrypts and shows one month's salary details. Each outcome, success or failure, toasts on error
 * and then dismisses the screen's loading dialog if it is showing, so the dialog does not outlive
 * the request. Results are written straight into the screen's fields and bound views, so these
 * callbacks must run on the UI thread.
 */
package com.example.sangwariapp;

import android.util.Log;
import android.widget.Toast;

import com.cspc.sangwariapp.R;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SalaryResponseCallback implements Callback<String> {
    public final SalaryDetailsDynamic screen;
    public final int switching_field;

    public SalaryResponseCallback( SalaryDetailsDynamic screen, int variant ) {
        this.switching_field = variant;
        this.screen = screen;
    }

    @Override
    public final void onResponse( Call<String> call, Response<String> result ) {
        // The variant fixed at construction picks the request type, so one instance serves one
        // kind of call.
        switch ( this.switching_field ) {
            case 0:
                // An HTTP error status leaves salaryList as it was and only toasts.
                if ( ! result.isSuccessful() ) {
                    Toast.makeText( this.screen.getApplicationContext(), "FAIL 165:Grievance Master विवरण नहीं लाया जा सका.", Toast.LENGTH_SHORT ).show();
                } else {
                    final String responseBody = result.body();
                    // The list is replaced before parsing, so a parse failure part way leaves only
                    // the rows read so far, and a message says so.
                    this.screen.salaryList = new ArrayList<>();
                    try {
                        // Namespace processing is off, so tag names are matched as literal strings
                        // such as Table1 and Grievance_Id.
                        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                        parser.setFeature( XmlPullParser.FEATURE_PROCESS_NAMESPACES, false );
                        parser.setInput( new StringReader( responseBody ) );
                        // The outer loop only acts on Table1 start tags; other elements are logged
                        // and passed over, and each Table1 found adds one entry to salaryList.
                        for ( int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next() ) {
                            if ( eventType == XmlPullParser.START_TAG ) {
                                Log.d( "MyApp Sangwari/", "Start tag " + parser.getName() );
                                if ( parser.getName().equals( "Table1" ) ) {
                                    // Read one grievance row up to its closing Table1 tag
                                    int rowEventType = parser.getEventType();
                                    SingleGrievanceMasterModel grievance = new SingleGrievanceMasterModel();
                                    String currentTag = "";
                                    // Worked example: a Table1 holding Grievance_Id 4,
                                    // Grievance_Desc x and Parent_Id 0 sets the three fields in
                                    // that order, and the entry is added once the closing Table1
                                    // is reached; tags other than these three leave currentTag
                                    // unchanged.
                                    for ( ; parser.getName() == null || rowEventType != XmlPullParser.END_TAG
                                            || ! parser.getName().equals( "Table1" ); rowEventType = parser.next() ) {
                                        if ( rowEventType == XmlPullParser.START_TAG ) {
                                            switch ( parser.getName() ) {
                                                case "Grievance_Id":
                                                    currentTag = "Grievance_Id";
                                                    break;
                                                case "Grievance_Desc":
                                                    currentTag = "Grievance_Desc";
                                                    break;
                                                case "Parent_Id":
                                                    currentTag = "Parent_Id";
                                                    break;
                                            }
                                        } else if ( rowEventType == XmlPullParser.TEXT && ! currentTag.isEmpty() ) {
                                            switch ( currentTag ) {
                                                case "Grievance_Id":
                                                    // A non-numeric id throws here, and the outer catch
                                                    // ends parsing for the whole document with a
                                                    // message.
                                                    grievance.setGrievance_Id( Integer.parseInt( parser.getText() ) );
                                                    break;
                                                case "Grievance_Desc":
                                                    grievance.setGrievance_Desc( parser.getText() );
                                                    break;
                                                case "Parent_Id":
                                                    // Parent_Id 0 marks a top-level grievance for the
                                                    // listeners that read salaryList.
                                                    grievance.setParent_Id( Integer.parseInt( parser.getText() ) );
                                                    break;
                                            }
                                            currentTag = "";
                                        }
                                    }
                                    // The entry is added only after its closing Table1, so a row
                                    // cut short by an exception is not added.
                                    this.screen.salaryList.add( grievance );
                                }
                            }
                        }
                        // Logged only when the whole document was read without an exception.
                        Log.d( "MyApp Sangwari/", "End document" );
                    } catch ( Exception parseException ) {
                        Toast.makeText( this.screen.getApplicationContext(), "FAIL 165a:Grievance Master विवरण नहीं लाया जा सका.", Toast.LENGTH_SHORT ).show();
                    }
                }

                // Runs after the parse whether or not it succeeded, so the loading dialog is
                // closed even when nothing was read.
                if ( ( this.screen.loadingDialog != null ) && ( this.screen.loadingDialog.isShowing() ) ) {
                    this.screen.loadingDialog.dismiss();
                }
                Log.v( "this", "Yes2!" );
                return;
            case 1:
                // A successful submission shows nothing here; only an error status toasts before
                // the dialog is dismissed.
                if ( ! result.isSuccessful() ) {
                    Toast.makeText( this.screen.getApplicationContext(), "FAIL 109:शिकायत दर्ज नहीं हुई...", Toast.LENGTH_SHORT ).show();
                } else {
                    final String responseBody = result.body();
                }

                if ( ( this.screen.loadingDialog != null ) && ( this.screen.loadingDialog.isShowing() ) ) {
                    this.screen.loadingDialog.dismiss();
                }
                Log.v( "this", "Yes!" );
                return;
            default:
                if ( ! result.isSuccessful() ) {
                    Toast.makeText( this.screen.getApplicationContext(), "FAIL 115:वेतन विवरण नहीं लाया जा सका.", Toast.LENGTH_SHORT ).show();
                } else {
                    final String responseBody = result.body();
                    try {
                        // The body is decrypted with the configured key before formatting. A
                        // failure here toasts and clears salaryDetails, so the display step below
                        // shows blanks.
                        this.screen.formatSalaryDetails( this.screen.cryptoHelper.decrypt( responseBody, this.screen.ntvwork.getEncKey() ) );
                    } catch ( Exception salaryException ) {
                        this.screen.salaryDetails = null;
                        Toast.makeText( this.screen.getApplicationContext(), "FAIL 116a:वेब सर्विस जानकारी नहीं दिखा रही है...", Toast.LENGTH_SHORT ).show();
                    }
                    // Display runs in its own try after the decrypt step, so it also runs when
                    // decryption failed and salaryDetails is null.
                    try {
                        // Reads the salaryDetails value present after the call above; the null
                        // branch blanks every field and label.
                        SingleSalaryDetailsModel salaryDetails = this.screen.salaryDetails;
                        String workerEsicLabel;
                        if ( salaryDetails != null ) {
                            // Every value field is filled from the decoded model, and the credited
                            // amount goes to both the detail and the summary view.
                            this.screen.binding.daysAbsentText.setText( salaryDetails.getDays_Absent() );
                            this.screen.binding.additionalWorkDaysText.setText( this.screen.salaryDetails.getAdditional_Work_Days() );
                            this.screen.binding.basicSalaryText.setText( this.screen.salaryDetails.getBasic_Salary() );
                            this.screen.binding.employerEpfText.setText( this.screen.salaryDetails.getEmployer_EPF() );
                            this.screen.binding.employeeEpfText.setText( this.screen.salaryDetails.getEmployee_EPF() );
                            this.screen.binding.employerEsicText.setText( this.screen.salaryDetails.getEmployer_ESIC() );
                            this.screen.binding.employeeEsicText.setText( this.screen.salaryDetails.getEmployee_ESIC() );
                            this.screen.binding.salaryWithDeductionText.setText( this.screen.salaryDetails.getSalary_WithDeduction() );
                            this.screen.binding.bonusAmountText.setText( this.screen.salaryDetails.getBonus_Amt() );
                            this.screen.binding.bonusMonthText.setText( this.screen.salaryDetails.getBonus_Month() );
                            this.screen.binding.salaryCreditedText.setText( this.screen.salaryDetails.getSalary_Credited() );
                            this.screen.binding.salaryCreditedSummaryText.setText( this.screen.salaryDetails.getSalary_Credited() );
                            // Without a payment date the credit-by-date label is not touched, so
                            // it keeps whatever text it had.
                            if ( this.screen.salaryDetails.getPayment_Date() != null ) {
                                String creditByDate = this.screen.getString( R.string.CreditByDate_label1 ) + this.screen.salaryDetails.getPayment_Date()
                                        + this.screen.getString( R.string.CreditByDate_label2 );
                                this.screen.binding.creditByDateLabel.setText( creditByDate );
                            }
                            // Each percentage label is the label text plus the rate in brackets;
                            // e.g. a rate of 12 gives the label followed by [12%].
                            String employerEpfLabel = this.screen.getString( R.string.EmployerEPF_label ) + " [" + this.screen.salaryDetails.getEmployer_EPF_Per() + "%]";
                            this.screen.binding.employerEpfLabel.setText( employerEpfLabel );
                            String workerEpfLabel = this.screen.getString( R.string.WorkerEPF_label ) + " [" + this.screen.salaryDetails.getEmployee_EPF_Per() + "%]";
                            this.screen.binding.workerEpfLabel.setText( workerEpfLabel );
                            String employerEsicLabel = this.screen.getString( R.string.EmployerESIC_label ) + " [" + this.screen.salaryDetails.getEmployer_ESIC_Per() + "%]";
                            this.screen.binding.employerEsicLabel.setText( employerEsicLabel );
                            workerEsicLabel = this.screen.getString( R.string.WorkerESIC_label ) + " [" + this.screen.salaryDetails.getEmployee_ESIC_Per() + "%]";
                        } else {
                            // Blanks every value so figures from an earlier month do not stay on
                            // screen.
                            this.screen.binding.daysAbsentText.setText( "" );
                            this.screen.binding.additionalWorkDaysText.setText( "" );
                            this.screen.binding.basicSalaryText.setText( "" );
                            this.screen.binding.employerEpfText.setText( "" );
                            this.screen.binding.employeeEpfText.setText( "" );
                            this.screen.binding.employerEsicText.setText( "" );
                            this.screen.binding.employeeEsicText.setText( "" );
                            this.screen.binding.salaryWithDeductionText.setText( "" );
                            this.screen.binding.bonusAmountText.setText( "" );
                            this.screen.binding.bonusMonthText.setText( "" );
                            this.screen.binding.salaryCreditedText.setText( "" );
                            this.screen.binding.salaryCreditedSummaryText.setText( "" );
                            // The credit-by-date label shows dashes in place of a date, and the
                            // rate labels show an empty [%].
                            String creditByDate = this.screen.getString( R.string.CreditByDate_label1 ) + "------"
                                    + this.screen.getString( R.string.CreditByDate_label2 );
                            this.screen.binding.creditByDateLabel.setText( creditByDate );
                            String employerEpfLabel = this.screen.getString( R.string.EmployerEPF_label ) + " [%]";
                            this.screen.binding.employerEpfLabel.setText( employerEpfLabel );
                            String workerEpfLabel = this.screen.getString( R.string.WorkerEPF_label ) + " [%]";
                            this.screen.binding.workerEpfLabel.setText( workerEpfLabel );
                            String employerEsicLabel = this.screen.getString( R.string.EmployerESIC_label ) + " [%]";
                            this.screen.binding.employerEsicLabel.setText( employerEsicLabel );
                            workerEsicLabel = this.screen.getString( R.string.WorkerESIC_label ) + " [%]";
                        }
                        // workerEsicLabel is set in both branches, so it is applied once here.
                        this.screen.binding.workerEsicLabel.setText( workerEsicLabel );
                    } catch ( Exception displayException ) {
                        // A display error is reported with its message instead of ending the
                        // callback, so the loading dialog below is still dismissed.
                        Toast.makeText( this.screen.getApplicationContext(), "199: Error exception " + displayException.getMessage(), Toast.LENGTH_SHORT ).show();
                    }
                }

                if ( ( this.screen.loadingDialog != null ) && ( this.screen.loadingDialog.isShowing() ) ) {
                    this.screen.loadingDialog.dismiss();
                }
                Log.v( "this", "Yes!" );
        }
    }

    @Override
    public final void onFailure( Call<String> call, Throwable throwable ) {
        // A transport failure only toasts per variant and dismisses the loading dialog; salaryList
        // and salaryDetails are left unchanged.
        switch ( this.switching_field ) {
            case 0:
                Toast.makeText( this.screen.getApplicationContext(), "FAIL 166:वेब सर्विस जानकारी नहीं दिखा पा रही है...", Toast.LENGTH_SHORT ).show();

                if ( ( this.screen.loadingDialog != null ) && ( this.screen.loadingDialog.isShowing() ) ) {
                    this.screen.loadingDialog.dismiss();
                }
                Log.v( "this", "Yes!" );
                return;
            case 1:
                Toast.makeText( this.screen.getApplicationContext(), "FAIL 110:वेब सर्विस जानकारी नहीं दिखा पा रही है...", Toast.LENGTH_SHORT ).show();

                if ( ( this.screen.loadingDialog != null ) && ( this.screen.loadingDialog.isShowing() ) ) {
                    this.screen.loadingDialog.dismiss();
                }
                Log.v( "this", "Yes!" );
                return;
            default:
                Toast.makeText( this.screen.getApplicationContext(), "FAIL 116:वेब सर्विस जानकारी नहीं दिखा पा रही है...", Toast.LENGTH_SHORT ).show();

                if ( ( this.screen.loadingDialog != null ) && ( this.screen.loadingDialog.isShowing() ) ) {
                    this.screen.loadingDialog.dismiss();
                }
                Log.v( "this", "Yes!" );
        }
    }
}
