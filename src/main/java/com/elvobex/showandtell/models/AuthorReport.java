/*
 * Response carrying one summary report of sends and views. The inner report derives its not-viewed
 * count and success rate from sentCount and viewedCount, and treats a sentCount of 0 as nothing
 * shared.
 */
package com.elvobex.showandtell.models;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;

public class AuthorReport extends BaseSlingResponse {

    private EachAuthorReport data;

    public EachAuthorReport getData() {
        return data;
    }

    public boolean hasData() {
        return data != null;
    }

    public class EachAuthorReport implements Serializable {
        private long reportason;
        private int noOfReps;
        private int sentCount;
        private int viewedCount;
        private double successRate;

        /**
         * Falls back to the current time in milliseconds when reportason is 0, so this getter
         * never returns 0.
         */
        public long getReportAsOn() {
            return reportason == 0 ? new Date().getTime() : reportason;
        }

        public void setNoOfReps(int noOfReps) {
            this.noOfReps = noOfReps;
        }

        public int getNoOfReps() {
            return noOfReps;
        }

        public boolean isThisSNTShared() {
            return sentCount != 0;
        }

        public void setSentCount(int sentCount) {
            this.sentCount = sentCount;
        }

        public int getSentCount() {
            return sentCount;
        }

        public void setViewedCount(int viewedCount) {
            this.viewedCount = viewedCount;
        }

        public int getViewedCount() {
            return viewedCount;
        }

        /**
         * Example: sent 10 and viewed 7 gives 3; with nothing sent it returns 0 whatever
         * viewedCount holds.
         */
        public int getNotViewedCount() {
            if (sentCount == 0) {
                return 0;
            }
            return (sentCount - viewedCount);
        }

        public void setSuccessRate(double successRate) {
            this.successRate = successRate;
        }

        /**
         * Recomputes and overwrites successRate on each call, so a value stored through
         * setSuccessRate is replaced. Multiplying by 1.0 forces floating-point division: 7 of 10
         * gives 70.0.
         */
        public double getSuccessRate() {
            if (sentCount == 0) {
                successRate = 0;
            } else {
                successRate = ((viewedCount / (sentCount * 1.0)) * 100);
            }
            return successRate;
        }

        /**
         * Zero shows as "0"; any other rate gets one decimal, so 2 of 3 (66.66...) shows as
         * "66.7".
         */
        public String getDisplaySuccessRate() {
            successRate = getSuccessRate();
            return successRate == 0.0 ? String.valueOf(0) : new DecimalFormat("0.0").format(successRate);
        }
    }
}
