/*
 * A serializable notification record with a detail, a title and a creation time stored as
 * millisecond text.
 */
package com.elvobex.showandtell.notification;

import android.text.TextUtils;

import com.elvobex.showandtell.utilities.ShowAndTell;

import java.io.Serializable;
import java.util.Calendar;

public class EachNotification implements Serializable {


    private String detail;
    private String title;
    private String dateTime;

    public EachNotification(){

    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public void setDateTime(String dateTime){
        this.dateTime = dateTime;
    }

    public String getDateTime(){
        // Any parse or format failure, such as a non-numeric value like "abc", is swallowed, and
        // the method returns "NA".
        String defDateTime = "NA";
        try{
            if(dateTime != null && !TextUtils.isEmpty(dateTime)){
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Long.valueOf(this.dateTime));
                // Formats the parsed milliseconds with the shared ShowAndTell.ST_CREATED_TIME
                // formatter.
                defDateTime = ShowAndTell.ST_CREATED_TIME.format(calendar.getTime());
            }
        }catch (Exception e){}
        return defDateTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
