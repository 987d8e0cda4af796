/*
 * Wraps a report reply. Its data gives a total view count and a list of entries, each pairing a
 * date string with a view count.
 */
package com.elvobex.showandtell.models;

import java.util.List;

public class STReportResponse extends BaseResponse {
    private STReport data;
    public STReport getData() {
        return data;
    }

    public class STReport {
        private long totalViews = 0;
        private List<EachReport> viewsList;

        /**
         * Takes an int but stores it in the long field, widening it without loss. totalViews
         * starts at 0 and viewsList at null until set.
         */
        public void setTotalViews(int totalViews) {
            this.totalViews = totalViews;
        }
        public long getTotalViews() {
            return totalViews;
        }
        public void setViewsList(List<EachReport> viewsList) {
            this.viewsList = viewsList;
        }
        public List<EachReport> getViewsList() {
            return viewsList;
        }
    }

    public class EachReport {
        private int noOfViews;
        private String date;

        public void setNoOfViews(int noOfViews) {
            this.noOfViews = noOfViews;
        }
        public int getNoOfViews() {
            return noOfViews;
        }
        public void setDate(String date) {
            this.date = date;
        }
        public String getDate() {
            return date;
        }

    }

}
