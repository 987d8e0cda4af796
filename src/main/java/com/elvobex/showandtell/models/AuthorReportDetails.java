/*
 * Response holding a list of detail reports. getLatestDetailsReport treats the first element as
 * the latest, and when Utility.isValidList rejects the list it returns a fresh empty report rather
 * than null.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

import java.util.List;

public class AuthorReportDetails extends BaseSlingResponse {

    List<EachAuthorDetailsReport> data;

    public List<EachAuthorDetailsReport> getData() {
        return data;
    }

    public EachAuthorDetailsReport getLatestDetailsReport() {
        if (isDataAvailable()) {
            return data.get(0);
        }
        return new EachAuthorDetailsReport();
    }

    public boolean isDataAvailable() {
        return Utility.isValidList(data);
    }
}
