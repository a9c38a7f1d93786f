/*
 * Inflates the salary_details layout without a parent and resolves each of its 28 named views once
 * into final fields, so callers reach them without repeated lookups. Instances are made only
 * through inflate, and getRoot returns the inflated tree, which the caller must attach before the
 * views are shown.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.cspc.sangwariapp.R;

/**
 * View binding of the salary_details layout: its root and each view the salary screen reads.
 */
public final class SalaryDetailsBinding {
    private final View rootView;
    public final ImageView backButtonIcon;
    public final ImageView homeIcon;
    public final TextView empNameValue;
    public final TextView empMobileValue;
    /**
     * Month and year are chosen in two separate spinners.
     */
    public final Spinner monthsSpinner;
    public final Spinner yearsSpinner;
    /**
     * Captions and amounts are separate TextViews, so a caller can change a caption, such as the
     * EPF or ESIC labels, independently of the amount shown beside it.
     */
    public final TextView creditByDateLabel;
    public final TextView daysAbsentText;
    public final TextView additionalWorkDaysText;
    public final TextView basicSalaryText;
    public final TextView employerEpfLabel;
    public final TextView employerEpfText;
    public final TextView workerEpfLabel;
    public final TextView employeeEpfText;
    public final TextView employerEsicLabel;
    public final TextView employerEsicText;
    public final TextView workerEsicLabel;
    public final TextView employeeEsicText;
    public final TextView salaryWithDeductionText;
    public final TextView bonusMonthText;
    public final TextView bonusAmountText;
    public final TextView salaryCreditedText;
    public final TextView salaryCreditedSummaryText;
    /**
     * The group and its two buttons are looked up separately. The selection is read through the
     * group, whose getCheckedRadioButtonId returns -1 while neither button is checked.
     */
    public final RadioGroup paymentConfirmation;
    public final RadioButton correctRadioButton;
    public final RadioButton incorrectRadioButton;
    /**
     * Typed LinearLayout, so the view with this id must be a LinearLayout or a subclass such as
     * TableLayout; otherwise the constructor throws ClassCastException.
     */
    public final LinearLayout tableLayout;
    public final Button submitIssuesButton;

    /**
     * Lookups run in declaration order. A missing id gives null instead of failing, so the error
     * shows up later as a NullPointerException where that field is used.
     */
    private SalaryDetailsBinding(View rootView) {
        this.rootView = rootView;
        backButtonIcon = rootView.findViewById(R.id.backButtonIcon);
        homeIcon = rootView.findViewById(R.id.homeIcon);
        empNameValue = rootView.findViewById(R.id.empNameValue);
        empMobileValue = rootView.findViewById(R.id.empMobileValue);
        monthsSpinner = rootView.findViewById(R.id.monthsSpinner);
        yearsSpinner = rootView.findViewById(R.id.yearsSpinner);
        creditByDateLabel = rootView.findViewById(R.id.creditByDateLabel);
        daysAbsentText = rootView.findViewById(R.id.daysAbsentText);
        additionalWorkDaysText = rootView.findViewById(R.id.additionalWorkDaysText);
        basicSalaryText = rootView.findViewById(R.id.basicSalaryText);
        employerEpfLabel = rootView.findViewById(R.id.employerEpfLabel);
        employerEpfText = rootView.findViewById(R.id.employerEpfText);
        workerEpfLabel = rootView.findViewById(R.id.workerEpfLabel);
        employeeEpfText = rootView.findViewById(R.id.employeeEpfText);
        employerEsicLabel = rootView.findViewById(R.id.employerEsicLabel);
        employerEsicText = rootView.findViewById(R.id.employerEsicText);
        workerEsicLabel = rootView.findViewById(R.id.workerEsicLabel);
        employeeEsicText = rootView.findViewById(R.id.employeeEsicText);
        salaryWithDeductionText = rootView.findViewById(R.id.salaryWithDeductionText);
        bonusMonthText = rootView.findViewById(R.id.bonusMonthText);
        bonusAmountText = rootView.findViewById(R.id.bonusAmountText);
        salaryCreditedText = rootView.findViewById(R.id.salaryCreditedText);
        salaryCreditedSummaryText = rootView.findViewById(R.id.salaryCreditedSummaryText);
        paymentConfirmation = rootView.findViewById(R.id.paymentConfirmation);
        correctRadioButton = rootView.findViewById(R.id.correctRadioButton);
        incorrectRadioButton = rootView.findViewById(R.id.incorrectRadioButton);
        tableLayout = rootView.findViewById(R.id.tableLayout);
        submitIssuesButton = rootView.findViewById(R.id.submitIssuesButton);
    }

    public static SalaryDetailsBinding inflate(LayoutInflater inflater) {
        // Passing no parent and false for attachToRoot returns the layout's own root view,
        // detached, rather than a parent it was added to.
        return new SalaryDetailsBinding(inflater.inflate(R.layout.salary_details, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
