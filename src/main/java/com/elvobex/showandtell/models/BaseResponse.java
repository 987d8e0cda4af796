/*
 * Base response keyed by a string code and a details message; each predicate compares the code
 * case-insensitively with fixed values.
 */
package com.elvobex.showandtell.models;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    protected String code;
    protected String details;

    public void setResponseCode(String code) {
        this.code = code;
    }

    public String getResponseCode() {

        return code;
    }

    public void setMessage(String message) {
        this.details = message;
    }

    public String getMessage() {
        return details;
    }

    /**
     * Every predicate calls equalsIgnoreCase on getResponseCode directly, so the code must be set
     * before any of them is called; a null code throws NullPointerException.
     */
    public boolean isAccessDenied() {
        return getResponseCode().equalsIgnoreCase("106") || getResponseCode().equalsIgnoreCase("103");
    }

    public boolean isNotValidAccount(){
        return getResponseCode().equalsIgnoreCase("108");
    }

    public boolean isAppVersionExpired(){
        return getResponseCode().equalsIgnoreCase("109");
    }


    public boolean isSuccess() {
        return getResponseCode().equalsIgnoreCase("100") || getResponseCode().equalsIgnoreCase("200") || getResponseCode().equalsIgnoreCase("201")
                || getResponseCode().equalsIgnoreCase("302");
    }

    /**
     * Code 105 makes this false and isOldPWDNotMatching true at once; every other code, including
     * failures, counts as an existing user.
     */
    public boolean isUserExists() {
        return !getResponseCode().equalsIgnoreCase("105");
    }

    public boolean isOldPWDNotMatching() {
        return getResponseCode().equalsIgnoreCase("105");
    }

    /**
     * True for every code except 302, which isSuccess also accepts.
     */
    public boolean isSocialUser(){
        return !getResponseCode().equalsIgnoreCase("302");
    }


    public boolean hasMessage() {
        return getMessage() != null && !TextUtils.isEmpty(getMessage());
    }
}
