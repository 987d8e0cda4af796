/*
 * Serializable profile of a user. The name, region and display mobile getters substitute "NA"
 * whenever Utility.isValidString rejects the stored value, while getMobileNo, getEmailId and
 * getGender return raw values.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;

public class AuthorUserInfo implements Serializable {
    private String firstName;
    private int gender;
    private String lastName;
    private String mobileNo;
    private String region;
    private String emailId;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return (Utility.isValidString(firstName) ? firstName : "NA");
    }

    /**
     * Built from the substituting getters, so a missing last name yields the first name followed
     * by " NA", and both missing yields "NA NA".
     */
    public String getFullName() {
        return (getFirstName() + " " + getLastName());
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return (Utility.isValidString(lastName) ? lastName : "NA");
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Display variant with the "NA" fallback; getMobileNo below returns the raw value, which may
     * be null.
     */
    public String getDisplayMobileNo() {
        return (Utility.isValidString(mobileNo) ? mobileNo : "NA");
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return (Utility.isValidString(region) ? region : "NA");
    }
}
