/*
 * Data holder for one salary record, with a String field, getter and setter for each value. It
 * does no arithmetic, so amounts, percentages and totals are stored exactly as given and never
 * checked against each other.
 */
package com.example.sangwariapp;

/**
 * All fields are package-private and start as null; the getters return the stored text unchanged,
 * so an unset field reads as null.
 */
public class SingleSalaryDetailsModel {
    /**
     * Emp_ID and Mobile_No are text, so a value with leading zeros or spaces is kept exactly as it
     * came.
     */
    String Emp_ID;
    /**
     * Attendance_Month, Bonus_Month, Payment_Date and Effective_From are unparsed text, so sorting
     * them as strings orders them by character, not by calendar date.
     */
    String Attendance_Month;
    String Salary_Credited;
    String Days_Absent;
    String Additional_Work_Days;
    String Bonus_Month;
    /**
     * Each _Per field sits beside an amount field with a matching name, but nothing here derives
     * one from the other; changing a rate leaves its amount as it was.
     */
    String Bonus_Per;
    String  Bonus_Amt;
    String Employee_ESIC_Per;
    String Employee_EPF_Per;
    String Employer_ESIC_Per;
    String Employer_EPF_Per;
    /**
     * Employee and employer shares are separate fields, so any total across them must be computed
     * by the caller after parsing.
     */
    String Employee_ESIC;
    String Employee_EPF;
    String Employer_ESIC;
    String Employer_EPF;
    /**
     * Basic_Salary and Salary_WithDeduction are independent strings. For example, setting
     * Basic_Salary to "20000" leaves Salary_WithDeduction at its previous value, or null.
     */
    String Basic_Salary;
    String Salary_WithDeduction;
    String Mobile_No;
    String Payment_Date;
    String Effective_From;
    /**
     * Status is free text, and no set of allowed values is enforced here.
     */
    String Status;

    /**
     * The getters return the stored reference; since String is immutable, callers cannot change
     * the record through it.
     */
    public String getAdditional_Work_Days() {
        return Additional_Work_Days;
    }

    public String getAttendance_Month() {
        return Attendance_Month;
    }

    public String getBasic_Salary() {
        return Basic_Salary;
    }

    public String getBonus_Amt() {
        return Bonus_Amt;
    }

    public String getBonus_Month() {
        return Bonus_Month;
    }

    public String getBonus_Per() {
        return Bonus_Per;
    }

    public String getDays_Absent() {
        return Days_Absent;
    }

    public String getEffective_From() {
        return Effective_From;
    }

    public String getEmp_ID() {
        return Emp_ID;
    }

    public String getEmployee_EPF() {
        return Employee_EPF;
    }

    public String getEmployee_EPF_Per() {
        return Employee_EPF_Per;
    }

    public String getEmployee_ESIC() {
        return Employee_ESIC;
    }

    public String getEmployee_ESIC_Per() {
        return Employee_ESIC_Per;
    }

    public String getEmployer_EPF() {
        return Employer_EPF;
    }

    public String getEmployer_EPF_Per() {
        return Employer_EPF_Per;
    }

    public String getEmployer_ESIC() {
        return Employer_ESIC;
    }

    public String getEmployer_ESIC_Per() {
        return Employer_ESIC_Per;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public String getPayment_Date() {
        return Payment_Date;
    }

    public String getSalary_Credited() {
        return Salary_Credited;
    }

    public String getSalary_WithDeduction() {
        return Salary_WithDeduction;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * The setters store the argument as given, null included, with no trimming or format check.
     */
    public void setAdditional_Work_Days(String additional_Work_Days) {
        Additional_Work_Days = additional_Work_Days;
    }

    public void setAttendance_Month(String attendance_Month) {
        Attendance_Month = attendance_Month;
    }

    public void setBasic_Salary(String basic_Salary) {
        Basic_Salary = basic_Salary;
    }

    public void setBonus_Amt(String bonus_Amt) {
        Bonus_Amt = bonus_Amt;
    }

    public void setBonus_Month(String bonus_Month) {
        Bonus_Month = bonus_Month;
    }

    public void setBonus_Per(String bonus_Per) {
        Bonus_Per = bonus_Per;
    }

    public void setDays_Absent(String days_Absent) {
        Days_Absent = days_Absent;
    }

    public void setEffective_From(String effective_From) {
        Effective_From = effective_From;
    }

    public void setEmp_ID(String emp_ID) {
        Emp_ID = emp_ID;
    }

    public void setEmployee_EPF(String employee_EPF) {
        Employee_EPF = employee_EPF;
    }

    public void setEmployee_EPF_Per(String employee_EPF_Per) {
        Employee_EPF_Per = employee_EPF_Per;
    }

    public void setEmployee_ESIC(String employee_ESIC) {
        Employee_ESIC = employee_ESIC;
    }

    public void setEmployee_ESIC_Per(String employee_ESIC_Per) {
        Employee_ESIC_Per = employee_ESIC_Per;
    }

    public void setEmployer_EPF(String employer_EPF) {
        Employer_EPF = employer_EPF;
    }

    public void setEmployer_EPF_Per(String employer_EPF_Per) {
        Employer_EPF_Per = employer_EPF_Per;
    }

    public void setEmployer_ESIC(String employer_ESIC) {
        Employer_ESIC = employer_ESIC;
    }

    public void setEmployer_ESIC_Per(String employer_ESIC_Per) {
        Employer_ESIC_Per = employer_ESIC_Per;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    public void setPayment_Date(String payment_Date) {
        Payment_Date = payment_Date;
    }

    public void setSalary_Credited(String salary_Credited) {
        Salary_Credited = salary_Credited;
    }

    public void setSalary_WithDeduction(String salary_WithDeduction) {
        Salary_WithDeduction = salary_WithDeduction;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
