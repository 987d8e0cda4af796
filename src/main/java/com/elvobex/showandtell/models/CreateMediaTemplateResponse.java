/*
 * Response whose data string is an upload URL; getURLToUpload returns an empty string when hasURL
 * is false.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

public class CreateMediaTemplateResponse extends BaseSlingResponse {

    private String data;

    public String getURLToUpload(){
        return (Utility.isValidString(data) ? data : "");
    }

    public boolean hasURL(){
        return Utility.isValidString(data);
    }

}
