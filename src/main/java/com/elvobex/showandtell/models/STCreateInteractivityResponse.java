/*
 * Wraps a reply whose data object carries one interactivityCode string, read through
 * getData().getInteractivityCode().
 */
package com.elvobex.showandtell.models;

public class STCreateInteractivityResponse extends BaseResponse {
    public STCreateInteractivity data;

    public STCreateInteractivity getData() {
        return data;
    }

    public class STCreateInteractivity {
       String interactivityCode;

        public String getInteractivityCode() {
            return interactivityCode;
        }
    }
}
