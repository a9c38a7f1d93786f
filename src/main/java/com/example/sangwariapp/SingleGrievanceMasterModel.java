/*
 * A plain holder for one grievance master row plus three view ids. Its fields are package-private,
 * so code in this package can set them directly as well as through the setters, and the getters
 * read them back.
 */
package com.example.sangwariapp;

/**
 * One row of the grievance master list, with the ids of the views built for it on the salary
 * screen.
 */
public class SingleGrievanceMasterModel {
    int Grievance_Id;
    String Grievance_Desc;
    /**
     * An int, so a row whose parent is never set reads as 0.
     */
    int Parent_Id;
    /**
     * The three view ids stay 0 until their setters assign them.
     */
    int correspondingCheckBoxId;
    int correspondingEditTextId;
    int correspondingMainTableIdBelowParentCB;

    public int getGrievance_Id() {
        return Grievance_Id;
    }

    public void setGrievance_Id(int grievance_Id) {
        Grievance_Id = grievance_Id;
    }

    public String getGrievance_Desc() {
        return Grievance_Desc;
    }

    public void setGrievance_Desc(String grievance_Desc) {
        Grievance_Desc = grievance_Desc;
    }

    public int getParent_Id() {
        return Parent_Id;
    }

    public void setParent_Id(int parent_Id) {
        Parent_Id = parent_Id;
    }

    public int getCorrespondingCheckBoxId() {
        return correspondingCheckBoxId;
    }

    public void setCorrespondingCheckBoxId(int correspondingCheckBoxId) {
        this.correspondingCheckBoxId = correspondingCheckBoxId;
    }

    public int getCorrespondingEditTextId() {
        return correspondingEditTextId;
    }

    public void setCorrespondingEditTextId(int correspondingEditTextId) {
        this.correspondingEditTextId = correspondingEditTextId;
    }

    public int getCorrespondingMainTableIdBelowParentCB() {
        return correspondingMainTableIdBelowParentCB;
    }

    public void setCorrespondingMainTableIdBelowParentCB(int correspondingMainTableIdBelowParentCB) {
        this.correspondingMainTableIdBelowParentCB = correspondingMainTableIdBelowParentCB;
    }
}
