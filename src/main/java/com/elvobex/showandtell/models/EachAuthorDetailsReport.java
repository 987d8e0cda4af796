/*
 * Serializable set of detail metrics for one report entry. Getters turn raw values into display
 * form: rates get a "%" suffix, durations are rounded to whole numbers, and strings fall back to
 * "NA" when Utility.isValidString rejects them. Several counters are stored as doubles yet set
 * through int setters.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;

public class EachAuthorDetailsReport implements Serializable {

    /**
     * Read by getDisplayReportAsOn, which multiplies it by 1000 before formatting; the reportason
     * string field is not used there.
     */
    private long epochTime;

    private String reportason;
    private String totalEngTime;
    private String firstVisitDate;
    private String uniquesntid;
    private String eventOnTimeStamp;
    private String totalSiteTimeHrs;

    private double videoDuration;
    private double totalVideoViewTime;
    private double uniquePlayCount;
    private double avgVideoDuration;
    private double avgVideoViewPerc;

    private int totalPlayCount;
    private int successPlayRate;
    private int viewCount;
    private int uniqueViewCount;
    private int successRate;
    private int bounceRate;
    private int repeatViewers;
    private int totalCTAClick;
    private int repeatPlayCount;
    private int shareCount;
    private int repCount;
    public void setUniqueSNTId(String uniquesntid) {
        this.uniquesntid = uniquesntid;
    }

    public String getUniqueSNTId() {
        return uniquesntid;
    }

    /**
     * Any value of 0 or below shows "NA"; otherwise, e.g. an epochTime of 1700 is passed on as
     * 1700000 together with REPORTS_SHARE_DATE_FORMAT.
     */
    public String getDisplayReportAsOn() {
        return (epochTime > 0 ? Utility.getDisplayDate(epochTime * 1000, Utility.REPORTS_SHARE_DATE_FORMAT) : "NA");
    }


    public void setAvgVideoDuration(double avgVideoDuration) {
        this.avgVideoDuration = avgVideoDuration;
    }

    /**
     * Math.round on a double returns a long, which is then cast to int: 12.5 becomes 13 and 12.4
     * becomes 12.
     */
    public int getAvgVideoDuration() {
        return (int) Math.round(avgVideoDuration);
    }

    public void setAvgVideoViewPerc(double avgVideoViewPerc) {
        this.avgVideoViewPerc = avgVideoViewPerc;
    }

    /**
     * Truncates rather than rounds, unlike the duration getters: 67.9 becomes 67.
     */
    public int getAvgVideoViewPerc() {
        return (int) avgVideoViewPerc;
    }

    public void setBounceRate(int bounceRate) {
        this.bounceRate = bounceRate;
    }

    /**
     * Returns text, not a number: a stored 40 becomes "40%". getRepeatViewers, getSuccessPlayRate
     * and getSuccessRate follow the same pattern.
     */
    public String getBounceRate() {
        return bounceRate + "%";
    }

    public void setEventOnTimeStamp(String eventOnTimeStamp) {
        this.eventOnTimeStamp = eventOnTimeStamp;
    }

    public String getEventOnTimeStamp() {
        return (Utility.isValidString(eventOnTimeStamp) ? eventOnTimeStamp : "NA");
    }

    public void setFirstVisitDate(String firstVisitDate) {
        this.firstVisitDate = firstVisitDate;
    }

    public String getFirstVisitDate() {
        return (Utility.isValidString(firstVisitDate) ? firstVisitDate : "NA");
    }

    public void setRepCount(int repCount) {
        this.repCount = repCount;
    }

    public int getRepCount() {
        return repCount;
    }

    public void setRepeatPlayCount(int repeatPlayCount) {
        this.repeatPlayCount = repeatPlayCount;
    }

    public int getRepeatPlayCount() {
        return repeatPlayCount;
    }

    public void setRepeatViewers(int repeatViewers) {
        this.repeatViewers = repeatViewers;
    }

    public String getRepeatViewers() {
        return repeatViewers + "%";
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setSuccessPlayRate(int successPlayRate) {
        this.successPlayRate = successPlayRate;
    }

    public String getSuccessPlayRate() {
        return successPlayRate + "%";
    }

    public void setSuccessRate(int successRate) {
        this.successRate = successRate;
    }

    public String getSuccessRate() {
        return successRate + "%";
    }

    public void setTotalCTAClick(int totalCTAClick) {
        this.totalCTAClick = totalCTAClick;
    }

    public int getTotalCTAClick() {
        return totalCTAClick;
    }

    public void setTotalEngTime(String totalEngTime) {
        this.totalEngTime = totalEngTime;
    }

    /**
     * Keeps only what precedes the first dot, so "125.75" becomes "125" and ".5" becomes an empty
     * string; an input without a dot is returned whole.
     */
    public String getTotalEngTime() {
        String time = "NA";
        if (Utility.isValidString(totalEngTime)) {
            if (totalEngTime.contains(".")) {
                return totalEngTime.substring(0, totalEngTime.indexOf("."));
            } else {
                return totalEngTime;
            }
        }
        return time;
    }

    public void setTotalPlayCount(int totalPlayCount) {
        this.totalPlayCount = totalPlayCount;
    }

    public int getTotalPlayCount() {
        return totalPlayCount;
    }

    public void setTotalSiteTimeHrs(String totalSiteTimeHrs) {
        this.totalSiteTimeHrs = totalSiteTimeHrs;
    }

    /**
     * Appends a unit, so "3" becomes "3 hrs".
     */
    public String getTotalSiteTimeHrs() {
        return (Utility.isValidString(totalSiteTimeHrs) ? totalSiteTimeHrs + " hrs" : "NA");
    }

    /**
     * The int argument widens to the double field, and the getter returns that double unchanged.
     */
    public void setTotalVideoViewTime(int totalVideoViewTime) {
        this.totalVideoViewTime = totalVideoViewTime;
    }

    public double getTotalVideoViewTime() {
        return this.totalVideoViewTime;
    }

    /**
     * Stored as a double from an int, and the getter casts it back to int, truncating any
     * fraction.
     */
    public void setUniquePlayCount(int uniquePlayCount) {
        this.uniquePlayCount = uniquePlayCount;
    }

    public int getUniquePlayCount() {
        return (int) this.uniquePlayCount;
    }

    public void setUniqueViewCount(int uniqueViewCount) {
        this.uniqueViewCount = uniqueViewCount;
    }

    public int getUniqueViewCount() {
        return uniqueViewCount;
    }

    public void setVideoDuration(double videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Rounds the same way as getAvgVideoDuration: 59.6 becomes 60.
     */
    public int getVideoDuration() {
        return (int) Math.round(videoDuration);
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getViewCount() {
        return viewCount;
    }
}
