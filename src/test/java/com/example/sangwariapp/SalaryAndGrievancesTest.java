/*
 * Robolectric tests of the salary screen and the grievance list. Each test logs in, opens the
 * salary screen from the main menu and picks months with the two spinners. It then checks the
 * formatted salary values, or the blank state when a month has no usable row. It also builds the
 * "incorrect" form of sections, check boxes and text boxes, and submits it. Submitted grievances
 * are checked twice: in the server's filedGrievances list and as rows of GrievancesDetails. The
 * helpers settle, form and submit hide the waiting, the walk through child views by index, and the
 * closing of the alert.
 */
package com.example.sangwariapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.cspc.sangwariapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SalaryAndGrievancesTest extends AppTestBase {

    /** Opens the salary screen from the menu, as the app does, and waits for its answers. */
    private SalaryDetailsDynamic openSalary(MainActivity main) {
        // Clicking favoriteButton on the main screen is what starts SalaryDetailsDynamic, which
        // follow then hands back.
        main.binding.favoriteButton.performClick();
        SalaryDetailsDynamic s = follow(main, SalaryDetailsDynamic.class);
        settle(s);
        return s;
    }

    /** Waits for the grievance master list and the salary answer, then lets repeated requests land. */
    private static void settle(SalaryDetailsDynamic s) {
        // Running the posted main-thread work first lets the screen's first requests start before
        // the polling below.
        shadowOf(Looper.getMainLooper()).idle();
        // The credit label no longer holds the selected month once an answer has been shown. For
        // NOV-2026 it becomes the later date 10-DEC-2026, and for a month without data it becomes
        // dashes.
        waitUntil(() -> s.salaryList != null && !s.loadingDialog.isShowing()
                && !s.binding.creditByDateLabel.getText().toString().contains(s.selectedMonth));
        // Once the conditions hold, the test still waits until the clock passes a mark 200 ms
        // ahead. Answers to requests already sent are applied in that time, so the checks do not
        // read values from an earlier answer.
        long quietUntil = System.currentTimeMillis() + 200;
        waitUntil(() -> System.currentTimeMillis() > quietUntil);
    }

    /**
     * Month positions start at 0 and year positions start at 2023. So select(s, 10, 3, ...)
     * expects "NOV-2026": position 10 is November and position 3 is 2023 + 3 = 2026. Both spinners
     * are set before one settle, because either change may start a load.
     */
    private static void select(SalaryDetailsDynamic s, int month, int yearPosition, String expected) {
        s.binding.monthsSpinner.setSelection(month);
        s.binding.yearsSpinner.setSelection(yearPosition);
        settle(s);
        assertEquals(expected, s.selectedMonth);
    }

    private static String str(TextView v) {
        return v.getText().toString();
    }

    /**
     * The expected label is the date placed between the two CreditByDate string resources.
     */
    private static String creditBy(SalaryDetailsDynamic s, String date) {
        return s.getString(R.string.CreditByDate_label1) + date + s.getString(R.string.CreditByDate_label2);
    }

    /**
     * The blank state is all twelve value views empty, the credit date as six dashes and both rate
     * labels with no percentage inside "[%]".
     */
    private static void assertBlank(SalaryDetailsDynamic s) {
        for (TextView v : new TextView[]{s.binding.daysAbsentText, s.binding.additionalWorkDaysText, s.binding.basicSalaryText,
                s.binding.employerEpfText, s.binding.employeeEpfText, s.binding.employerEsicText, s.binding.employeeEsicText,
                s.binding.salaryWithDeductionText, s.binding.bonusAmountText, s.binding.bonusMonthText,
                s.binding.salaryCreditedText, s.binding.salaryCreditedSummaryText}) {
            assertEquals("", str(v));
        }
        assertEquals(creditBy(s, "------"), str(s.binding.creditByDateLabel));
        assertEquals("Employer EPF [%]", str(s.binding.employerEpfLabel));
        assertEquals("Worker ESIC [%]", str(s.binding.workerEsicLabel));
    }

    /** A form view by child indexes: section; 0 box, 1 label or 2 table; row; 0 box or 1 text. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T form(SalaryDetailsDynamic s, int... path) {
        // Each index picks a child of the previous view. For example, form(s, 0, 2, 2, 1) is the
        // first section, then its table, then its third row, then that row's text box.
        View v = s.binding.tableLayout;
        // A path that runs through a view that is not a ViewGroup fails here with a
        // ClassCastException.
        for (int i : path) v = ((ViewGroup) v).getChildAt(i);
        return (T) v;
    }

    /**
     * The box is clicked before the text is set, because a row's text box stays GONE until its box
     * is ticked (see the checks after tick in the section test).
     */
    private static void tick(SalaryDetailsDynamic s, int section, int row, String text) {
        form(s, section, 2, row, 0).performClick();
        ((EditText) form(s, section, 2, row, 1)).setText(text);
    }

    /** Submits and returns the message of the alert shown, then closes it with its OK button. */
    private static String submit(SalaryDetailsDynamic s) {
        // performClick returns true only when the button has a click listener, so this also checks
        // that submit is wired up.
        assertTrue(s.binding.submitIssuesButton.performClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // assertSame makes sure the alert shown is the activity's own alertDialog, not some other
        // dialog.
        assertSame(s.alertDialog, dialog);
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        // The neutral button is the OK button. Idling the main looper lets the dismissal run
        // before the test checks that the dialog is hidden.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return message;
    }

    @Test
    public void salaryScreenShowsTheEmployeeAndTheChosenMonth() {
        SalaryDetailsDynamic s = openSalary(login("9876543210", "test@123"));
        assertEquals("Name: Ravi Kumar", str(s.binding.empNameValue));
        assertEquals("Mobile: 9876543210", str(s.binding.empMobileValue));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The year spinner holds every year from 2023 to the current year inclusive, so in 2026 it
        // has 4 entries.
        assertEquals(year - 2023 + 1, s.binding.yearsSpinner.getCount());
        assertEquals("2023", s.binding.yearsSpinner.getItemAtPosition(0));
        assertEquals("" + year, s.binding.yearsSpinner.getItemAtPosition(year - 2023));
        // The default choice is the previous month. Calendar.add rolls January back to December of
        // the year before, which is why the year position is taken from previous and not from
        // today.
        Calendar previous = Calendar.getInstance();
        previous.add(Calendar.MONTH, -1);
        assertEquals(previous.get(Calendar.MONTH), s.binding.monthsSpinner.getSelectedItemPosition());
        assertEquals(previous.get(Calendar.YEAR) - 2023, s.binding.yearsSpinner.getSelectedItemPosition());

        select(s, 10, 3, "NOV-2026");
        // Values use thousands separators and two decimals. Employer EPF 2,340.00 is 13% of
        // 18,000.00, which matches the "[13.00%]" label.
        assertEquals("18,000.00", str(s.binding.basicSalaryText));
        assertEquals("2,340.00", str(s.binding.employerEpfText));
        assertEquals("15,705.00", str(s.binding.salaryWithDeductionText));
        assertEquals("15,600.00", str(s.binding.salaryCreditedSummaryText));
        assertEquals("2", str(s.binding.daysAbsentText));
        assertEquals("Employer EPF [13.00%]", str(s.binding.employerEpfLabel));
        assertEquals("Worker ESIC [0.75%]", str(s.binding.workerEsicLabel));
        // The credit-by date falls in the month after the salary month.
        assertEquals(creditBy(s, "10-DEC-2026"), str(s.binding.creditByDateLabel));

        // A month without a salary row, shown after one with data, is blank rather than the old month
        select(s, 7, 3, "AUG-2026");
        assertBlank(s);

        // A month whose bonus amount is empty is blank rather than half formatted
        select(s, 6, 3, "JUL-2026");
        assertBlank(s);
    }

    @Test
    public void employeeWithoutRecordsSeesBlankSalaryAndNoGrievances() {
        // This login has no salary rows and no grievances in the server's data.
        MainActivity main = login("8000000003", "emp@789");
        assertBlank(openSalary(main));
        main.binding.moreButton.performClick();
        GrievancesDetails g = follow(main, GrievancesDetails.class);
        waitUntil(() -> g.grievanceList != null && !g.progressDialog.isShowing());
        // Rows of the grievance table are its children, so a count of 0 means the list is empty.
        assertEquals(0, g.binding.table.getChildCount());
    }

    @Test
    public void salaryScreenWithoutLoginOpensLogin() {
        // Without a login the screen finishes itself during setup and starts LoginActivity.
        SalaryDetailsDynamic s = Robolectric.buildActivity(SalaryDetailsDynamic.class).setup().get();
        assertTrue(s.isFinishing());
        follow(s, LoginActivity.class);
        // The wait ensures the loading dialog is hidden once the screen has gone to login.
        waitUntil(() -> !s.loadingDialog.isShowing());
    }

    @Test
    public void salaryOkFilesTheOkEntryForTheSelectedMonth() {
        SalaryDetailsDynamic s = openSalary(login("9876543210", "test@123"));
        select(s, 9, 3, "OCT-2026");
        // Choosing "correct" shows the gesalarydetailsOk toast, and submit shows the same text in
        // its alert.
        s.binding.correctRadioButton.performClick();
        String ok = s.getString(R.string.gesalarydetailsOk);
        assertEquals(ok, lastToast());
        assertEquals(ok, submit(s));
        waitUntil(() -> server.filedGrievances.size() == 1 && !s.loadingDialog.isShowing());
        Map<String, String> filed = server.filedGrievances.get(0);
        // The "ok" entry is filed as grievance type 23 for employee E101 and the selected month.
        assertEquals(List.of("E101", "23", "OCT-2026"), List.of(filed.get("empId"), filed.get("grievanceTypeId"), filed.get("month")));
        // No activity is started after an ok submission, so the salary screen stays open.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void incorrectBuildsOneSectionPerGrievanceWithToggledChildren() {
        SalaryDetailsDynamic s = openSalary(login("9876543210", "test@123"));
        // Choosing "incorrect" builds one section per parent grievance, 3 here, with 3, 2 and 2
        // child rows. Every child table starts GONE.
        s.binding.incorrectRadioButton.performClick();
        assertEquals(s.getString(R.string.scrollAndSelectCB), lastToast());
        assertEquals(3, s.binding.tableLayout.getChildCount());
        String[] parents = {"Salary amount", "Attendance", "EPF/ESIC deduction"};
        int[] children = {3, 2, 2};
        for (int i = 0; i < 3; i++) {
            assertEquals(parents[i] + " is wrong", str(form(s, i, 0)));
            assertEquals(parents[i] + " related issues:", str(form(s, i, 1)));
            assertEquals(children[i], ((ViewGroup) form(s, i, 2)).getChildCount());
            assertEquals(View.GONE, form(s, i, 2).getVisibility());
        }
        assertEquals("Extra work days & overtime missing", str(form(s, 1, 2, 1, 0)));

        // Clicking a section's box shows its table. A row's text box still stays hidden until that
        // row is ticked.
        form(s, 0, 0).performClick();
        assertEquals(View.VISIBLE, form(s, 0, 2).getVisibility());
        assertEquals(View.GONE, form(s, 0, 2, 2, 1).getVisibility());
        assertEquals("Bonus not paid", str(form(s, 0, 2, 2, 0)));
        tick(s, 0, 2, "no bonus");
        assertEquals(View.VISIBLE, form(s, 0, 2, 2, 1).getVisibility());

        // Clicking the section box again hides its table and resets every child: unticked, text
        // cleared and text box hidden again.
        form(s, 0, 0).performClick();
        assertEquals(View.GONE, form(s, 0, 2).getVisibility());
        assertFalse(((CheckBox) form(s, 0, 2, 2, 0)).isChecked());
        assertEquals("", str(form(s, 0, 2, 2, 1)));
        assertEquals(View.GONE, form(s, 0, 2, 2, 1).getVisibility());

        // Switching back to "correct" removes every section from the table layout.
        s.binding.correctRadioButton.performClick();
        assertEquals(0, s.binding.tableLayout.getChildCount());
    }

    @Test
    public void submitValidationShowsItsMessageAndFilesNothing() {
        SalaryDetailsDynamic s = openSalary(login("9876543210", "test@123"));
        // Submit checks run in order, and each failure shows only its first message. Without a
        // radio choice the alert asks for one. With "incorrect" and no section ticked it asks for
        // a section. A ticked section with no child gives the parent name followed by
        // tickOneRelatedCBAtleast. A ticked child with empty text gives "- ", the child label and
        // textboxEmpty.
        assertEquals(s.getString(R.string.confirmPaySelectRadButton), submit(s));
        s.binding.incorrectRadioButton.performClick();
        assertEquals(s.getString(R.string.tickOneCBAtleast), submit(s));
        form(s, 1, 0).performClick();
        assertEquals("Attendance " + s.getString(R.string.tickOneRelatedCBAtleast), submit(s));
        form(s, 1, 2, 0, 0).performClick();
        assertEquals("- Absent days wrong " + s.getString(R.string.textboxEmpty), submit(s));
        // No failed check leaves the loading dialog up or files anything.
        assertFalse(s.loadingDialog.isShowing());
        assertTrue(server.filedGrievances.isEmpty());
    }

    @Test
    public void validGrievancesAreFiledConfirmedAndListed() {
        SalaryDetailsDynamic s = openSalary(login("9876543210", "test@123"));
        s.binding.incorrectRadioButton.performClick();
        form(s, 0, 0).performClick();
        tick(s, 0, 1, "short by 500");
        form(s, 2, 0).performClick();
        tick(s, 2, 1, "ESIC taken twice");
        // The alert lists each ticked child's label and text on its own line, after
        // complaintsRegistered followed by "...".
        assertEquals(s.getString(R.string.complaintsRegistered) + "...\nSalary less than expected short by 500\n"
                + "ESIC deduction wrong ESIC taken twice\n", submit(s));
        // The two grievances may reach the server in either order, so type ids 3 and 10 are
        // compared as a set.
        waitUntil(() -> server.filedGrievances.size() == 2 && !s.loadingDialog.isShowing());
        Map<String, String> types = Map.of("3", "Salary less than expected", "10", "ESIC deduction wrong");
        Map<String, String> texts = Map.of("3", "short by 500", "10", "ESIC taken twice");
        // A copy is taken so the checks below read a fixed snapshot of the shared list.
        List<Map<String, String>> filed = List.copyOf(server.filedGrievances);
        assertEquals(types.keySet(), filed.stream().map(f -> f.get("grievanceTypeId")).collect(Collectors.toSet()));
        for (Map<String, String> f : filed) {
            assertEquals(texts.get(f.get("grievanceTypeId")), f.get("grievanceDesc"));
            assertEquals(s.selectedMonth, f.get("month"));
        }
        // After a filing succeeds, the salary screen opens GrievancesDetails.
        GrievancesDetails g = follow(s, GrievancesDetails.class);
        waitUntil(() -> g.grievanceList != null && !g.progressDialog.isShowing());
        assertEquals(2, g.binding.table.getChildCount());
        // Row i is matched to filed entry i, so the list shows grievances in the order the server
        // received them.
        for (int i = 0; i < 2; i++) {
            TableRow row = (TableRow) g.binding.table.getChildAt(i);
            String id = filed.get(i).get("grievanceTypeId");
            assertEquals(3, row.getChildCount());
            assertEquals(s.selectedMonth, str((TextView) row.getChildAt(0)));
            assertEquals(types.get(id), str((TextView) row.getChildAt(1)));
            assertEquals(texts.get(id), str((TextView) row.getChildAt(2)));
        }
        // Clicking a description cell shows a toast of "Table:" followed by the cell's text.
        TextView cell = (TextView) ((TableRow) g.binding.table.getChildAt(1)).getChildAt(2);
        assertTrue(cell.performClick());
        assertEquals("Table:" + str(cell), ShadowToast.getTextOfLatestToast());
    }
}
