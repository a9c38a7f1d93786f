/*
 * Shows an employee's salary for a chosen month and lets them submit a grievance about it.
 * onCreate reads the logged-in identity from the "login" preferences, builds the alert and loading
 * dialogs, fills month and year spinners preselected to the previous month, and requests the
 * grievance master list. onStart then requests the salary for whatever month and year the spinners
 * hold. Each request encrypts every parameter with the key from ntvwork and hands the reply to
 * SalaryResponseCallback with a tag: 0 for grievance master, 1 for grievance submission, 2 for
 * salary. formatSalaryDetails turns a JSON reply into salaryDetails.
 */
package com.example.sangwariapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cspc.sangwariapp.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import common.CryptoHelper;
import databinding.SalaryDetailsBinding;
import retrofit2.Call;

public class SalaryDetailsDynamic extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    public SalaryDetailsBinding binding;
    /**
     * These stay empty until onCreate copies them from the login preferences.
     */
    public String mobileNo = "", empName = "", empID = "", empWorkOrder = "";
    public SharedPreferences loginPrefs;
    public SingleSalaryDetailsModel salaryDetails;
    public ArrayList<SingleGrievanceMasterModel> salaryList;
    /**
     * Holds the month key last built by fetchSalaryForMonth, such as "MAR-2024". submitGrievance
     * sends this value, so a grievance always refers to the last month fetched. It is empty before
     * the first fetch.
     */
    public String selectedMonth = "";
    /**
     * Offset from 2000 to the first selectable year, so the year list starts at 2000 + 23 = 2023.
     */
    public final int yearsOld = 23;
    public Integer savedMonthPosition;
    public Integer savedYearPosition;

    public AlertDialog loadingDialog;
    public AlertDialog alertDialog;
    public final CryptoHelper cryptoHelper = new CryptoHelper();
    public final Ntvwork ntvwork = new Ntvwork();
    public boolean openGrievances = false;
    public boolean dismissOnly = false;

    /**
     * Replaces salaryDetails with the single record in jsonData, with its eight amounts rewritten
     * as formatted text, or sets it to null. A null result from Gson also reaches the catch,
     * through the size() call.
     */
    public final void formatSalaryDetails(String jsonData) {
        try {
            // Parse the response as a list of salary records
            Type listType = new TypeToken<ArrayList<SingleSalaryDetailsModel>>() {
            }.getType();
            List<SingleSalaryDetailsModel> salaryDetailsList = new Gson().fromJson(jsonData, listType);

            // Exactly one record is expected
            if (salaryDetailsList.size() == 1) {
                salaryDetails = salaryDetailsList.get(0);
            } else {
                // Anything other than exactly one record jumps to the catch block.
                throw new Exception();
            }

            // Android's DecimalFormat is ICU-based and keeps the pattern's two-digit groups:
            // 1234567.5 becomes "12,34,567.50". A desktop JVM groups in threes instead.
            DecimalFormat formatter = new DecimalFormat("##,##,##,##,##,##,##0.00");

            // Each amount arrives as a numeric string and is replaced by its formatted text. If
            // one parse fails, the catch block drops the half-formatted record.
            salaryDetails.setBasic_Salary(formatter.format(Double.parseDouble(salaryDetails.getBasic_Salary())));
            salaryDetails.setEmployee_EPF(formatter.format(Double.parseDouble(salaryDetails.getEmployee_EPF())));
            salaryDetails.setEmployee_ESIC(formatter.format(Double.parseDouble(salaryDetails.getEmployee_ESIC())));
            salaryDetails.setEmployer_EPF(formatter.format(Double.parseDouble(salaryDetails.getEmployer_EPF())));
            salaryDetails.setEmployer_ESIC(formatter.format(Double.parseDouble(salaryDetails.getEmployer_ESIC())));
            salaryDetails.setSalary_WithDeduction(formatter.format(Double.parseDouble(salaryDetails.getSalary_WithDeduction())));
            salaryDetails.setBonus_Amt(formatter.format(Double.parseDouble(salaryDetails.getBonus_Amt())));
            salaryDetails.setSalary_Credited(formatter.format(Double.parseDouble(salaryDetails.getSalary_Credited())));
        } catch (Exception e) {
            // Invalid or unexpected data clears salaryDetails, so the fields show blanks rather
            // than a previous or half-formatted record.
            salaryDetails = null;
        }
    }

    /**
     * Sends the work order, employee ID, grievance type, the month in selectedMonth, the
     * description and the security key, each encrypted with the same key. The reply goes to
     * SalaryResponseCallback with tag 1.
     */
    public final void submitGrievance(String grievanceTypeId, String grievanceDesc) {
        try {
            RetrofitXmlApi apiService = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService();
            Call<String> call = apiService.insertGrievanceDetails(cryptoHelper.encrypt(empWorkOrder, ntvwork.getEncKey()), cryptoHelper.encrypt(empID, ntvwork.getEncKey()), cryptoHelper.encrypt(grievanceTypeId, ntvwork.getEncKey())
                    , cryptoHelper.encrypt(selectedMonth, ntvwork.getEncKey()), cryptoHelper.encrypt(grievanceDesc, ntvwork.getEncKey()), cryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));
            loadingDialog.show(); // Show loading dialog
            call.enqueue(new SalaryResponseCallback(this, 1));
        } catch (Exception e) {
            // The exception may come before or after show(), so the dialog is dismissed only if it
            // is actually showing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "FAIL 111:Error webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the month key from spinner position 0 to 11 and the year text. For example, position
     * 2 with "2024" gives "MAR-2024"; any other position gives an empty key. The method then
     * updates the credit-date label, stores the key in selectedMonth, and requests that month's
     * salary for mobileNo with tag 2.
     */
    public final void fetchSalaryForMonth(String selectedYear, int selectedMonthPosition) {
        // Convert month and year to uppercase format

        String MonthofThisYear = "";
        switch (selectedMonthPosition) {
            case 0:
                MonthofThisYear = "JAN-" + selectedYear;
                break;
            case 1:
                MonthofThisYear = "FEB-" + selectedYear;
                break;
            case 2:
                MonthofThisYear = "MAR-" + selectedYear;
                break;
            case 3:
                MonthofThisYear = "APR-" + selectedYear;
                break;
            case 4:
                MonthofThisYear = "MAY-" + selectedYear;
                break;
            case 5:
                MonthofThisYear = "JUN-" + selectedYear;
                break;
            case 6:
                MonthofThisYear = "JUL-" + selectedYear;
                break;
            case 7:
                MonthofThisYear = "AUG-" + selectedYear;
                break;
            case 8:
                MonthofThisYear = "SEP-" + selectedYear;
                break;
            case 9:
                MonthofThisYear = "OCT-" + selectedYear;
                break;
            case 10:
                MonthofThisYear = "NOV-" + selectedYear;
                break;
            case 11:
                MonthofThisYear = "DEC-" + selectedYear;
                break;
            default:
                MonthofThisYear = "";
        }
        // The key sits between two label resources, so the label shows the new month even if the
        // request that follows fails.
        String months = getString(R.string.CreditByDate_label1) + MonthofThisYear + getString(R.string.CreditByDate_label2);
        binding.creditByDateLabel.setText(months);
        selectedMonth = MonthofThisYear;
        try {
            RetrofitXmlApi xmlService = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService();
            Call<String> callstr = xmlService.getSalaryXmlInStringPost(cryptoHelper.encrypt(mobileNo, ntvwork.getEncKey()), cryptoHelper.encrypt(selectedMonth, ntvwork.getEncKey()), cryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));
            loadingDialog.show(); // Show loading dialog

            callstr.enqueue(new SalaryResponseCallback(this, 2));
        } catch (Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "Error webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Inflating the layout using viewbinding
        binding = SalaryDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginPrefs = getSharedPreferences("login", MODE_PRIVATE);
        // Without the "logged" flag, the login screen is started and this activity is finished.
        // The rest of onCreate still runs, and the identity fields keep their empty initial
        // values.
        if (!loginPrefs.getBoolean("logged", false)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Each key has a placeholder default, which is used only if the key is missing even
            // though the flag is set.
            mobileNo = loginPrefs.getString("Mobile_No", "Wrong_Mobile_Num");
            empName = loginPrefs.getString("Emp_Name", "Wrong_Name");
            empID = loginPrefs.getString("Emp_ID", "Wrong_ID");
            empWorkOrder = loginPrefs.getString("Work_Order_ID", "Wrong_Work_Order_ID");
        }
        binding.empMobileValue.setText(getString(R.string.Mob_label) + " " + mobileNo);
        binding.empNameValue.setText(getString(R.string.name_label2) + " " + empName);
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.alert));
        // The alert cannot be cancelled, so its single OK button, handled by DialogClickListener
        // with tag 1, is the only way to close it.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getString(R.string.alertMsg));
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogClickListener(this, 1));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The loading dialog is built once and reused by every request. It cannot be cancelled, so
        // the screen stays blocked until code dismisses it.
        builder.setCancelable(false);
        builder.setView(R.layout.layout_loading_dialog);
        loadingDialog = builder.create();
        // SalaryActionClickListener tags: 0 is the back icon, 1 is the home icon, and 2 is the
        // submit button below.
        binding.backButtonIcon.setOnClickListener(new SalaryActionClickListener(this, 0));
        binding.homeIcon.setOnClickListener(new SalaryActionClickListener(this, 1));

        //Populate the months spinner
        String[] months = {getString(R.string.jan), getString(R.string.feb), getString(R.string.mar), getString(R.string.apr), getString(R.string.may), getString(R.string.jun), getString(R.string.jul), getString(R.string.aug), getString(R.string.sep), getString(R.string.oct), getString(R.string.nov), getString(R.string.dec)};
        ArrayAdapter<String> monthsAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item_my, months);
        binding.monthsSpinner.setAdapter(monthsAdapter);
        // populate the years spinner, from 2023 up to the current year
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Calendar.MONTH is zero-based (January is 0), which matches the spinner positions and the
        // switch in fetchSalaryForMonth.
        int currentMonthPosition = calendar.get(Calendar.MONTH);
        int currentYear1 = Calendar.getInstance().get(Calendar.YEAR);
        // This is the index of the current year in the list. In 2025 it is 2025 - 2000 - 23 = 2,
        // so years holds "2023", "2024" and "2025".
        int currentYearPosition = currentYear1 - 2000 - yearsOld;
        int previousMonthPosition;
        String[] years = new String[currentYearPosition + 1];
        for (int i = 0; i < years.length; ++i) {
            years[i] = "" + (2000 + i + yearsOld);
        }
        ArrayAdapter<String> yearsAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item_my, years);
        binding.yearsSpinner.setAdapter(yearsAdapter);
        // Preselect the previous month, stepping back a year in January
        if (currentMonthPosition != Calendar.JANUARY) {
            previousMonthPosition = currentMonthPosition - 1;
        } else {
            previousMonthPosition = Calendar.DECEMBER;
            currentYearPosition = currentYear1 - 1 - 2000 - yearsOld;
        }
        binding.monthsSpinner.setSelection(previousMonthPosition);
        binding.yearsSpinner.setSelection(currentYearPosition);
        // MonthSpinnerListener uses tag 0 for the month spinner and 1 for the year spinner.
        binding.monthsSpinner.setOnItemSelectedListener(new MonthSpinnerListener(this, 0));
        binding.yearsSpinner.setOnItemSelectedListener(new MonthSpinnerListener(this, 1));

        // paymentConfirmation is a radio group, since onStart calls clearCheck on it.
        // SalaryDetailsHolder receives its check changes.
        binding.paymentConfirmation.setOnCheckedChangeListener(new SalaryDetailsHolder(this));
        binding.submitIssuesButton.setOnClickListener(new SalaryActionClickListener(this, 2));

        // The grievance master list is requested once per creation, with tag 0. The salary request
        // comes separately from onStart.
        try {
            RetrofitXmlApi apiService = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService();
            Call<String> calldata = apiService.getGrievanceMasterXmlInStringPost(cryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));

            loadingDialog.show(); // Show loading dialog
            calldata.enqueue(new SalaryResponseCallback(this, 0));

        } catch (Exception ex) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "Error webserv exception " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Runs each time the screen becomes visible. It clears the table and the confirmation choice,
     * then fetches the salary for the current spinner selections, so the view is rebuilt from a
     * fresh request.
     */
    @Override
    public final void onStart() {
        super.onStart();
        binding.tableLayout.removeAllViews();
        binding.paymentConfirmation.clearCheck();
        // This local int is the spinner position and shadows the String field of the same name.
        // fetchSalaryForMonth sets that field.
        int selectedMonth = binding.monthsSpinner.getSelectedItemPosition();
        String selectedYear = binding.yearsSpinner.getSelectedItem().toString();
        fetchSalaryForMonth(selectedYear, selectedMonth);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A request may still be pending when the activity is destroyed. Dismissing the dialog
        // here keeps it from staying attached to the destroyed activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
