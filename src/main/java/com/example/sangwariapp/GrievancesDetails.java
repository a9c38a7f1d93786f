/*
 * Shows the signed-in employee's name, then requests the grievance list from the web service with
 * the stored employee id and the service key, both encrypted with the app's key. The answer goes
 * to WebResponseHandler as case 0. showGrievances rebuilds the table from grievanceList, which has
 * to be set before it runs.
 */
package com.example.sangwariapp;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cspc.sangwariapp.R;

import java.util.List;

import app.ui.binding.TableBinding;
import common.CryptoHelper;
import retrofit2.Call;

/**
 * The signed-in employee's filed grievances, one table row each: month, grievance and its text.
 */
public class GrievancesDetails extends AppCompatActivity {
    public TableBinding binding;
    public final Ntvwork ntvwork = new Ntvwork();
    public ProgressDialog progressDialog;
    /**
     * Null until assigned; calling showGrievances before then throws NullPointerException.
     */
    public List<SingleGrievanceModel> grievanceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grievances_details);
        binding = new TableBinding(findViewById(R.id.grievancesRoot), findViewById(R.id.grievancesBackIcon), findViewById(R.id.grievancesTitle),
                findViewById(R.id.grievancesSubtitle), findViewById(R.id.grievancesHomeIcon), findViewById(R.id.grievancesTable));
        SharedPreferences prefs = getSharedPreferences("login", MODE_PRIVATE);
        binding.subtitle.setText(prefs.getString("Emp_Name", ""));
        binding.icon.setOnClickListener(new DetailsClickListener(this, 0));
        binding.avatar.setOnClickListener(new DetailsClickListener(this, 1));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait…");
        progressDialog.setCancelable(false);
        // The call is built before the progress dialog is shown. If encryption or client setup
        // throws, the dialog is never left up and only the toast appears.
        try {
            Call<String> call = RetrofitClientString.getClient(ntvwork.getWSURL()).getAPIService().getGrievanceDetailsXmlInStringPost(
                    CryptoHelper.encrypt(prefs.getString("Emp_ID", ""), ntvwork.getEncKey()), CryptoHelper.encrypt(ntvwork.getSecKey(), ntvwork.getEncKey()));
            progressDialog.show();
            call.enqueue(new WebResponseHandler(this, 0));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "FAIL 133: Error webserv exception " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void showGrievances() {
        // Clears the old rows first, so a second call replaces the table instead of appending to
        // it; an empty list leaves the table empty.
        binding.table.removeAllViews();
        for (SingleGrievanceModel grievance : grievanceList) {
            TableRow row = new TableRow(this);
            // Each row gets three cells, in the column order month, grievance type, description; a
            // null field shows as an empty cell.
            for (String cell : new String[]{grievance.getSalary_Month(), grievance.getGrievance_Type(), grievance.getGrievance_Desc()}) {
                TextView cellView = new TextView(this);
                // Padding is given in pixels, 8 on each side.
                cellView.setPadding(8, 8, 8, 8);
                cellView.setText(cell);
                // Each cell gets its own listener, bound to that cell's view and to case 2.
                cellView.setOnClickListener(new PasswordImageClickListener(this, cellView, 2));
                row.addView(cellView);
            }
            binding.table.addView(row);
        }
    }
}
