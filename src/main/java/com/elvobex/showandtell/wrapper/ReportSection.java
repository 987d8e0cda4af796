/*
 * Turns one author's detailed report into five titled display sections and two plain-text shares:
 * one with the values and one with the definitions. The Builder creates the instance with a
 * Context and attaches the report model, and startProcessing then runs the five section builders
 * in a fixed order. Each section builder reads label and info strings from resources and values
 * from the model, wraps them as EachItem rows, appends them to both shared StringBuilders, and
 * returns a SectionHeader. The report must be set before startProcessing runs, and the text
 * getters give complete output only after it has run.
 */
package com.elvobex.showandtell.wrapper;

import android.content.Context;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.EachAuthorDetailsReport;
import com.elvobex.showandtell.views.sectionview.SectionHeader;

import java.util.ArrayList;
import java.util.List;

/*With the DATA in the author details report, this class will construct all the reports
and grouping of data into categories*/
public final class  ReportSection {

    /**
     * Stays empty until startProcessing fills it with headers for categories 1 to 5, in that
     * order; the same list object is returned to every caller.
     */
    private List<SectionHeader> sectionHeaderList;
    /**
     * Set only through Builder.setAuthorReportDetails; every section builder dereferences it, so
     * it must be non-null before startProcessing.
     */
    private EachAuthorDetailsReport eachAuthorDetailsReport;
    private Context context;
    /**
     * Both buffers grow only through createReportToShare and are never cleared, so each extra
     * startProcessing call appends the five sections again.
     */
    private StringBuilder reportToShare;
    private StringBuilder legendInfoToShare;

    /**
     * Not public, so code outside this package obtains instances through Builder.
     */
    ReportSection(Context context) {
        this.context = context;
        this.sectionHeaderList = new ArrayList<>();
        this.reportToShare = new StringBuilder();
        this.legendInfoToShare = new StringBuilder();
    }

    /**
     * Every call adds five more headers to the list and appends five more blocks to each text
     * buffer, so callers run it once per instance and use getSectionHeaderList afterwards.
     */
    public List<SectionHeader> startProcessing() {
        sectionHeaderList.add(getTeamActivity());
        sectionHeaderList.add(getViewDetails());
        sectionHeaderList.add(getPlayClicks());
        sectionHeaderList.add(getPercentage());
        sectionHeaderList.add(getEngagement());
        return sectionHeaderList;
    }

    /**
     * Returns the live list, which is empty if startProcessing has not run yet.
     */
    public List<SectionHeader> getSectionHeaderList() {
        return sectionHeaderList;
    }

    /**
     * Each section builder follows the same steps: build the rows, append them to the share text
     * under the category title, then return a header that carries the same title and a category
     * number from 1 to 5.
     */
    private SectionHeader getTeamActivity() {
        List<EachItem> itemList = new ArrayList<>();
        itemList.add(new EachItem(R.drawable.team_icon, context.getString(R.string.rep_count), eachAuthorDetailsReport.getRepCount(), context.getString(R.string.rep_count_info)));
        itemList.add(new EachItem(R.drawable.sent_icon, context.getString(R.string.sent_count), eachAuthorDetailsReport.getShareCount(), context.getString(R.string.sent_count_info)));
        createReportToShare(context.getString(R.string.category_1), itemList);
        return new SectionHeader(itemList, context.getString(R.string.category_1), 1);
    }

    private SectionHeader getViewDetails() {
        List<EachItem> itemList = new ArrayList<>();
        itemList.add(new EachItem(R.drawable.view_eye_icon, context.getString(R.string.view_count), eachAuthorDetailsReport.getViewCount(), context.getString(R.string.view_count_info)));
        itemList.add(new EachItem(R.drawable.icon_unique_view_count, context.getString(R.string.unique_view_count), eachAuthorDetailsReport.getUniqueViewCount(), context.getString(R.string.unique_view_count_info)));
        itemList.add(new EachItem(R.drawable.icon_repeat_viewers, context.getString(R.string.repeat_viewers), eachAuthorDetailsReport.getRepeatViewers(), context.getString(R.string.repeat_viewers_info)));
        createReportToShare(context.getString(R.string.category_2), itemList);
        return new SectionHeader(itemList, context.getString(R.string.category_2), 2);
    }

    private SectionHeader getPlayClicks() {
        List<EachItem> itemList = new ArrayList<>();
        itemList.add(new EachItem(R.drawable.icon_playcount, context.getString(R.string.total_play_count), eachAuthorDetailsReport.getTotalPlayCount(), context.getString(R.string.total_play_count_info)));
        itemList.add(new EachItem(R.drawable.icon_unique_play_count, context.getString(R.string.unique_play_count), eachAuthorDetailsReport.getUniquePlayCount(), context.getString(R.string.unique_play_count_info)));
        itemList.add(new EachItem(R.drawable.icon_repeat_replay, context.getString(R.string.repeat_play_count), eachAuthorDetailsReport.getRepeatPlayCount(), context.getString(R.string.repeat_play_count_info)));
        itemList.add(new EachItem(R.drawable.icon_total_cta_click, context.getString(R.string.total_cta_click), eachAuthorDetailsReport.getTotalCTAClick(), context.getString(R.string.total_cta_click_info)));
        createReportToShare(context.getString(R.string.category_3), itemList);
        return new SectionHeader(itemList, context.getString(R.string.category_3), 3);
    }

    private SectionHeader getPercentage() {
        List<EachItem> itemList = new ArrayList<>();
        itemList.add(new EachItem(R.drawable.icon_bounce_rate, context.getString(R.string.bounce_rate), eachAuthorDetailsReport.getBounceRate(), context.getString(R.string.bounce_rate_info)));
        itemList.add(new EachItem(R.drawable.success_icon_1, context.getString(R.string.success_rate_display), eachAuthorDetailsReport.getSuccessRate(), context.getString(R.string.success_rate_info)));
        itemList.add(new EachItem(R.drawable.icon_play_rate, context.getString(R.string.success_play_rate), eachAuthorDetailsReport.getSuccessPlayRate(), context.getString(R.string.success_play_rate_info)));
        createReportToShare(context.getString(R.string.category_4), itemList);
        return new SectionHeader(itemList, context.getString(R.string.category_4), 4);
    }

    /**
     * Unlike the other sections, the first three values here are turned into display strings with
     * a unit suffix, so those rows hold Strings rather than the model's own value types.
     */
    private SectionHeader getEngagement() {
        List<EachItem> itemList = new ArrayList<>();
        // String concatenation attaches the unit, so a duration of 30 becomes "30 secs" in the
        // row, on screen and in the shared text.
        itemList.add(new EachItem(R.drawable.icon_video_duration, context.getString(R.string.video_duration), eachAuthorDetailsReport.getVideoDuration() + " secs", context.getString(R.string.video_duration_info)));
        itemList.add(new EachItem(R.drawable.icon_video_view_time, context.getString(R.string.avg_video_view_duration), eachAuthorDetailsReport.getAvgVideoDuration() + " secs", context.getString(R.string.avg_video_view_duration_info)));
        itemList.add(new EachItem(R.drawable.icon_avg_video_perc, context.getString(R.string.avg_video_view_perc), eachAuthorDetailsReport.getAvgVideoViewPerc() + "%", context.getString(R.string.avg_video_view_perc_info)));
        itemList.add(new EachItem(R.drawable.icon_total_eng, context.getString(R.string.total_engagement), eachAuthorDetailsReport.getTotalEngTime(), context.getString(R.string.total_engagement_info)));
        createReportToShare(context.getString(R.string.category_5), itemList);
        return new SectionHeader(itemList, context.getString(R.string.category_5), 5);
    }

    /**
     * Writes one titled block to each buffer, for example a title T with rows A and B gives "\n
     * ----- T -----\n1. A : valueA\n2. B : valueB\n" in the report and the same layout with info
     * text in the legend.
     */
    private void createReportToShare(String title, List<EachItem> itemList) {
        reportToShare.append("\n ----- " + title + " -----\n");
        legendInfoToShare.append("\n ----- " + title + " -----\n");
        // Numbering starts again at 1 for each section, so the numbers run within a category
        // rather than across the whole report.
        int indexCount = 1;
        for (EachItem item : itemList) {
            reportToShare.append(indexCount + ". " + item.getReportToShare() + "\n");
            legendInfoToShare.append(indexCount + ". " + item.getLegendToShare() + "\n");
            indexCount++;
        }
    }

    /**
     * Holds only the section blocks; any greeting or subject text is added by the caller.
     */
    public String getReportToShare() {
        return reportToShare.toString();
    }

    public String getLegendInfoToShare() {
        return legendInfoToShare.toString();
    }

    /**
     * An inner (non-static) class, so each row is tied to the ReportSection that created it; it
     * holds the icon resource id, the localized label, the info text and the raw value.
     */
    public class EachItem {
        private int icon;
        private String label;
        private String infoMsg;
        /**
         * Typed as Object because sections mix the model's own values with formatted Strings;
         * getReportToShare calls toString on it, so a null value fails there.
         */
        private Object value;

        EachItem(int icon, String label, Object value, String infoMsg) {
            this.icon = icon;
            this.label = label;
            this.value = value;
            this.infoMsg = infoMsg;
        }

        public int getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getInfoMsg() {
            return infoMsg;
        }

        public Object getValue() {
            return value;
        }

        /**
         * Gives the "label : value" text that createReportToShare numbers and appends to the value
         * report.
         */
        public String getReportToShare() {
            return label + " : " + value.toString();
        }

        /**
         * Gives the "label : info" text used in the legend share, with the same numbering as the
         * value report.
         */
        public String getLegendToShare() {
            return label + " : " + infoMsg;
        }


    }

    /**
     * Creates the ReportSection as soon as the Builder is created, and build returns that same
     * instance, so setters called after build still change the returned object.
     */
    public static class Builder {
        private ReportSection reportSection;

        public Builder(Context context) {
            this.reportSection = new ReportSection(context);
        }

        /**
         * The only place the report model is assigned; if this is skipped, startProcessing
         * dereferences a null model.
         */
        public Builder setAuthorReportDetails(EachAuthorDetailsReport eachAuthorDetailsReport) {
            this.reportSection.eachAuthorDetailsReport = eachAuthorDetailsReport;
            return this;
        }

        public ReportSection build() {
            return reportSection;
        }
    }
}
