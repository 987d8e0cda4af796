/*
 * Tracks a grace period as a total day count, the number of days already displayed, and when the
 * alert was last shown. Both counts are clamped so that negative values become 0.
 */
package com.elvobex.showandtell.models;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GracePeriodInfo {

    private int noOfDays, noOfDaysDisplayed;
    private long lastDisplayedDate;


    public int getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays <= 0 ? 0: noOfDays;
    }

    /**
     * For example, 5 days with 2 displayed gives 3, and more displayed than the total gives 0.
     */
    public int getRemainingDays() {
        int remainingDays=this.noOfDays-this.noOfDaysDisplayed;
        return (remainingDays > 0) ? remainingDays: 0;
    }

    /**
     * False only when the two counts are equal.
     */
    public boolean isGracePeriodAvailable(){
        return this.noOfDays!=this.noOfDaysDisplayed;
    }

    /**
     * Sets noOfDaysDisplayed, not the total; updateRemainingDays adds one to it.
     */
    public void setRemainingDays(int remainingDays) {
        this.noOfDaysDisplayed = remainingDays <= 0 ? 0: remainingDays;
    }

    public void resetGracePeriod() {
        this.noOfDaysDisplayed = 0;
    }

    public void updateRemainingDays() {
        this.setRemainingDays(this.noOfDaysDisplayed+1);
    }

    public void setLastDisplayedDate(long lastDisplayedDate){
        this.lastDisplayedDate=lastDisplayedDate;
    }

    public long getLastDisplayedDate(){
        return lastDisplayedDate;
    }

    /**
     * Counts whole days since lastDisplayedDate, truncated: 23 hours gives 0 and false, while 30
     * hours gives 1 and true. An unset date of 0 counts from the epoch, so the result is true.
     */
    public boolean isTimeToAlertUser(){
        Date now = new Date();
        long diffDays= TimeUnit.DAYS.convert(now.getTime() - this.lastDisplayedDate, TimeUnit.MILLISECONDS);
        return diffDays>=1;
    }

}
