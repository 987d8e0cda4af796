/*
 * Base response keyed by statusCode and message. Unlike BaseResponse, each predicate first calls
 * isValidResponse, so an absent or rejected code makes it false instead of throwing. Several codes
 * are shared between predicates, so what a code means depends on the request that produced it.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;

public class BaseSlingResponse implements Serializable {

    protected String statusCode;
    protected String message;

    public void setResponseCode(String code) {
        this.statusCode = code;
    }

    public String getResponseCode() {

        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Here 105 means access denied and 103 a server error, which differs from the codes
     * BaseResponse uses.
     */
    public boolean isAccessDenied() {
        return isValidResponse() &&  getResponseCode().equalsIgnoreCase("105");
    }

    public boolean isValidResponse() {
        return (Utility.isValidString(statusCode) ? true : false);
    }

    public boolean isSuccess() {
        return isValidResponse() && getResponseCode().equalsIgnoreCase("100");
    }

    public boolean isInvalidCredential() {
        return isValidResponse() && getResponseCode().equalsIgnoreCase("101");
    }

    public boolean isFileNotExists(){
        return isValidResponse() && getResponseCode().equalsIgnoreCase("104");
    }

    public boolean isServerError(){
        return isValidResponse() && getResponseCode().equalsIgnoreCase("103");
    }

    /**
     * Same test as isSuccess on code 100; likewise 101 satisfies both isInvalidCredential and the
     * next method.
     */
    public boolean isUserAuthorisedUrlAvailable() {
        return isValidResponse() && getResponseCode().equalsIgnoreCase("100");
    }

    public boolean isUserAuthorisedUrlNotAvailable() {
        return isValidResponse() && getResponseCode().equalsIgnoreCase("101");
    }

    public boolean isUserNotAuthorised() {
        return isValidResponse() && getResponseCode().equalsIgnoreCase("102");
    }

    public boolean isUserNotPrivileged(){
        return isValidResponse() && getResponseCode().equalsIgnoreCase("107");
    }

    /**
     * Same code 104 as isFileNotExists, so both return true together.
     */
    public boolean isReportNotAvailable(){
        return isValidResponse() && getResponseCode().equalsIgnoreCase("104");
    }


    public boolean hasMessage() {
        return (Utility.isValidString(getMessage()) ? true : false);
    }

}
