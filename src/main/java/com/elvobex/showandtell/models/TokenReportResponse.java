/*
 * Models a server response whose data field carries one viewing report for a token, plus the two
 * nested value types used to read it. Several report fields arrive as JSON text, and init() parses
 * them into sorted maps, re-keying the slide views by slide number. Until init() runs, or when a
 * source string fails Utility's checks, the map getters hand back empty maps that they create on
 * first use, so callers never get null. The display getters turn timestamps, counts and durations
 * into strings, falling back to "NA" where Utility rejects the raw value.
 */
package com.elvobex.showandtell.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class TokenReportResponse extends BaseSlingResponse {

    public class TokenReport implements Serializable{
        /**
         * slideViews, videoSegments, viewedTime and sentTime hold JSON text that init() parses
         * into the maps below; the other strings are returned as they are.
         */
        private String slideViews, viewCnt, viewedTime, sentTime, videoSegments, token, uniqueSlideViews;
        private String uniqueVideoSegments, uniqueSntKey;
        private int ctaclicks, playclicks;

        /**
         * The two durations are multiplied by 1000 before they are formatted, and the total
         * duration is also offered rounded to a whole number.
         */
        private double video_view_percentage, total_video_duration, total_video_watch_duration;
        /**
         * epoch and viewDate are scaled by 1000 before formatting, while cta_clicked_time goes to
         * the same formatter unscaled.
         */
        private long epoch, viewDate, cta_clicked_time;

        /**
         * Keys are slide names compared as strings, so "slide10" sorts before "slide2".
         */
        private TreeMap<String, EachSlideInfo> slideViewsMap;
        /**
         * Keys are slide numbers, so 2 sorts before 10 and iteration follows numeric slide order.
         */
        private TreeMap<Integer, EachSlideInfo> sortedSlideViewMap;
        private TreeMap<String, Integer> videoSegmentsMap;
        private TreeMap<String, Integer> viewedTimeMap;
        private TreeMap<String, Integer> sentTimeMap;
        private int totalSlides;

        /**
         * EachActivityInfo is a non-static inner class, so it needs an enclosing response
         * instance; this binds the new object to the same one as this report.
         */
        public EachActivityInfo getNewActivityInstance(){
            return new EachActivityInfo();
        }

        public void setCta_clicked_time(long cta_clicked_time) {
            this.cta_clicked_time = cta_clicked_time;
        }

        public long getCta_clicked_time() {
            return cta_clicked_time;
        }

        /**
         * Passed without the *1000 scaling applied to epoch and viewDate.
         */
        public String getCTADisplayTime(){
            if(Utility.isValidLong(cta_clicked_time)){
                return Utility.getDisplayDate(cta_clicked_time, Utility.REPORTS_SHARE_DATE_FORMAT);
            }
            return "NA";
        }

        public void setCtaclicks(int ctaclicks) {
            this.ctaclicks = ctaclicks;
        }

        public int getCtaclicks() {
            return ctaclicks;
        }

        public void setEpoch(long epoch) {
            this.epoch = epoch;
        }

        public long getTotal_video_duration() {
            // Rounds half up and returns a long, so 12.5 becomes 13 and 12.4 becomes 12.
            return Math.round(total_video_duration);
        }

        public String getDisplayEpochTime(){
            if(Utility.isValidLong(epoch)){
                // An epoch of 1500 is passed to the formatter as 1500000.
                return Utility.getDisplayDate(epoch*1000, Utility.REPORTS_SHARE_DATE_FORMAT);
            }
            return "NA";
        }

        public int getPlayclicks() {
            return playclicks;
        }

        public String getTotalVideoDurationInHHMMSS(){
            // The long cast truncates toward zero, so a duration of 12.3456 becomes 12345.
            return Utility.formatTimeInHHMMSS((long)(total_video_duration*1000));
        }

        public String getTotalWatchVideoDurationInHHMMSS(){
            return Utility.formatTimeInHHMMSS((long)(total_video_watch_duration*1000));
        }

        public double getVideo_view_percentage() {
            return video_view_percentage;
        }

        public String getViewCnt() {
            // Never returns null, so a view count that Utility rejects displays as "NA".
            if(Utility.isValidString(viewCnt)){
                return viewCnt;
            }
            return "NA";
        }

        public String getDisplayViewTime(){
            if(Utility.isValidLong(viewDate)){
                return Utility.getDisplayDate(viewDate*1000, Utility.REPORTS_SHARE_DATE_FORMAT);
            }
            return "NA";
        }

        /**
         * Must run after the string fields are filled; each parser assigns its map only when the
         * source string passes both Utility checks, and otherwise leaves it untouched.
         */
        public void init() {
            initSlideViewsMap();
            initVideoSegmentsMap();
            initViewedTimeMap();
            initSentTimeMap();
        }

        private void initVideoSegmentsMap() {
            if (Utility.isValidString(videoSegments) && Utility.isValidJsonString(videoSegments)) {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
                // TreeMap with Integer values instead of its default map with Double numbers.
                videoSegmentsMap = new Gson().fromJson(videoSegments, new TypeToken<TreeMap<String, Integer>>() {
                }.getType());
            }
        }

        private void initViewedTimeMap() {
            if (Utility.isValidString(viewedTime) && Utility.isValidJsonString(viewedTime)) {
                viewedTimeMap = new Gson().fromJson(viewedTime, new TypeToken<TreeMap<String, Integer>>() {
                }.getType());
            }
        }

        private void initSentTimeMap() {
            if (Utility.isValidString(sentTime) && Utility.isValidJsonString(sentTime)) {
                sentTimeMap = new Gson().fromJson(sentTime, new TypeToken<TreeMap<String, Integer>>() {
                }.getType());
            }
        }

        private void initSlideViewsMap() {
            if (Utility.isValidString(slideViews) && Utility.isValidJsonString(slideViews)) {
                slideViewsMap = new Gson().fromJson(slideViews, new TypeToken<TreeMap<String, EachSlideInfo>>() {
                }.getType());
                // Only runs after a successful parse, so the sorted view stays empty when
                // slideViews is rejected.
                sortList();
            }
        }

        private void sortList() {
            for (Map.Entry<String, EachSlideInfo> entry : getSlideViewsMap().entrySet()) {
                // The slide name is taken from the map key and overwrites any name parsed into the
                // value.
                entry.getValue().setSlideName(entry.getKey());
                // Two slides with the same slide number share one key, so the later one in name
                // order replaces the earlier.
                getSortedSlideViewMap().put(entry.getValue().getSlideNo(), entry.getValue());
            }
        }

        public TreeMap<Integer, EachSlideInfo> getSortedSlideViewMap() {
            // Created lazily and kept, so every caller gets the same map.
            if(sortedSlideViewMap == null){
                sortedSlideViewMap = new TreeMap<>();
            }
            return sortedSlideViewMap;
        }

        public TreeMap<String, EachSlideInfo> getSlideViewsMap() {
            // The same lazy pattern as the other map getters: an empty map stands in for a missing
            // or unparsed source.
            if(slideViewsMap == null){
                slideViewsMap = new TreeMap<>();
            }
            return slideViewsMap;
        }

        public TreeMap<String, Integer> getVideoSegmentsMap() {
            if(videoSegmentsMap == null){
                videoSegmentsMap = new TreeMap<>();
            }
            return videoSegmentsMap;
        }

        public TreeMap<String, Integer> getViewedTimeMap() {
            if(viewedTimeMap == null){
                viewedTimeMap = new TreeMap<>();
            }
            return viewedTimeMap;
        }

        public TreeMap<String, Integer> getSentTimeMap() {
            if(sentTimeMap == null){
                sentTimeMap = new TreeMap<>();
            }
            return sentTimeMap;
        }
    }

    /**
     * Values parsed from the slideViews JSON; slideNo and viewCount have no setters and come only
     * from parsing.
     */
    public class EachSlideInfo implements Serializable{
        private String slideName;
        private int slideNo;
        private int viewCount;

        public int getSlideNo() {
            return slideNo;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setSlideName(String slideName) {
            this.slideName = slideName;
        }

        public String getSlideName() {
            return slideName;
        }
    }

    /**
     * A holder for a time key, sent and view counts and a display string, all set by callers
     * through setters.
     */
    public class EachActivityInfo implements Serializable{
        private String time;
        private int sentCount, viewCount;
        private String displayTime;

        public int getSentCount() {
            return sentCount;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public void setSentCount(int sentCount) {
            this.sentCount = sentCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

    }

    /**
     * Stays null when the response carries no data; hasData() tests this.
     */
    public TokenReport data;

    public boolean hasData(){
        return data != null;
    }

    public TokenReport getData() {
        return data;
    }
}
