package com.example.sangwariapp;

/**
 * One filed grievance as the grievance-list answer carries it.
 */
public class SingleGrievanceModel {
    /**
     * Package-private fields with getters only, so values can be set only from within this
     * package.
     */
    String Salary_Month;
    String Grievance_Type;
    String Grievance_Desc;

    public String getSalary_Month() {
        return Salary_Month;
    }

    public String getGrievance_Type() {
        return Grievance_Type;
    }

    public String getGrievance_Desc() {
        return Grievance_Desc;
    }
}
