/*
 * Plain data holder for one person's record. Every field is a String with a matching getter and
 * setter, and there is no validation, conversion or derived value.
 */
package com.example.sangwariapp;

/**
 * The fields are package-private, so classes in this package can read and write them directly
 * without the accessors. Each field is null until its setter runs.
 */
public class SinglePersonalInfoModel {


    /**
     * Values such as ID and Mobile_No are held as text, so leading zeros survive and any
     * arithmetic needs the caller to parse them.
     */
    String  ID;
    String Created_On;
    String  Work_Order_ID ;
    String  Emp_Name     ;
    String  Emp_Photo    ;
    String  Gender      ;
    String  Mobile_No   ;
    /**
     * DOB, DateOfJoining and Created_On hold dates as unparsed text, in whatever format the setter
     * was given.
     */
    String  DOB         ;
    String  DateOfJoining;
    String  Skill_Category;
    String  Category_Name  ;
    /**
     * Aadhar_No through ESIC_No are stored exactly as given; the class neither masks nor checks
     * them.
     */
    String  Aadhar_No        ;
    String  Bank_Account_No    ;
    String  IFSC_Code         ;
    String  EPF_Account_No   ;
    String  ESIC_No         ;
    /**
     * Valid and Status are free text, and no allowed values are enforced here.
     */
    String  Valid          ;
    String  Status        ;
    String  Created_By;

    public String getAadhar_No() {
        return Aadhar_No;
    }

    public String getBank_Account_No() {
        return Bank_Account_No;
    }

    public String getCategory_Name() {
        return Category_Name;
    }

    public String getCreated_By() {
        return Created_By;
    }

    public String getCreated_On() {
        return Created_On;
    }

    public String getDOB() {
        return DOB;
    }

    public String getDateOfJoining() {
        return DateOfJoining;
    }

    public String getEPF_Account_No() {
        return EPF_Account_No;
    }

    public String getESIC_No() {
        return ESIC_No;
    }

    public String getEmp_Name() {
        return Emp_Name;
    }

    public String getEmp_Photo() {
        return Emp_Photo;
    }

    public String getGender() {
        return Gender;
    }

    public String getID() {
        return ID;
    }

    public String getIFSC_Code() {
        return IFSC_Code;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public String getSkill_Category() {
        return Skill_Category;
    }

    public String getStatus() {
        return Status;
    }

    public String getValid() {
        return Valid;
    }

    public String getWork_Order_ID() {
        return Work_Order_ID;
    }

    /**
     * Setters accept null, after which the matching getter returns null again.
     */
    public void setAadhar_No(String aadhar_No) {
        Aadhar_No = aadhar_No;
    }

    public void setBank_Account_No(String bank_Account_No) {
        Bank_Account_No = bank_Account_No;
    }

    public void setCategory_Name(String category_Name) {
        Category_Name = category_Name;
    }

    public void setCreated_By(String created_By) {
        Created_By = created_By;
    }

    public void setCreated_On(String created_On) {
        Created_On = created_On;
    }

    /**
     * When the parameter shares the field's name, this. is needed so the value reaches the field
     * instead of the parameter.
     */
    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setDateOfJoining(String dateOfJoining) {
        DateOfJoining = dateOfJoining;
    }

    public void setEPF_Account_No(String EPF_Account_No) {
        this.EPF_Account_No = EPF_Account_No;
    }

    public void setESIC_No(String ESIC_No) {
        this.ESIC_No = ESIC_No;
    }

    public void setEmp_Name(String emp_Name) {
        Emp_Name = emp_Name;
    }

    public void setEmp_Photo(String emp_Photo) {
        Emp_Photo = emp_Photo;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIFSC_Code(String IFSC_Code) {
        this.IFSC_Code = IFSC_Code;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    public void setSkill_Category(String skill_Category) {
        Skill_Category = skill_Category;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setValid(String valid) {
        Valid = valid;
    }

    public void setWork_Order_ID(String work_Order_ID) {
        Work_Order_ID = work_Order_ID;
    }
}
