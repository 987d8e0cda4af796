/*
 * Holds a media-casting report with per-stage counts (setup, recorded, submitted, approved,
 * rejected) for the master and for multi-casting, and turns them into subject and body text for
 * sharing. hasData requires both parts to be present. The overall figures are summed from the two
 * parts once and then cached. The body builders stamp the current date through Utility, add one
 * section per CastInfo via a shared formatter, and wrap them in a greeting and a thank-you line.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;
import java.util.Date;

public class MediaCastReportResponse extends BaseSlingResponse {

    private MediaCastInfo data;

    public boolean hasData() {
        return data != null && data.hasData();
    }

    public MediaCastInfo getData() {
        return data;
    }

    public MediaCastInfo getInstance() {
        // Builds a new empty MediaCastInfo on each call, separate from data and bound to this
        // response as its enclosing instance.
        return new MediaCastInfo();
    }

    public class MediaCastInfo implements Serializable {

        private CastInfo master;
        public boolean hasData() {
            return master != null && multiCasting != null;
        }

        public void setMaster(CastInfo master) {
            this.master = master;
        }

        public CastInfo getMaster() {
            // When master is missing this returns a throwaway CastInfo that is not stored, so any
            // setter called on it is lost; getMultiCasting behaves the same way.
            return master == null ? new CastInfo() : master;
        }

        private CastInfo overAll;
        public CastInfo getOverAll() {
            // The first call computes and stores the sum; later calls return the stored object, so
            // later changes to master or multiCasting are not reflected unless formOverAll runs
            // again.
            return overAll == null ? formOverAll() : overAll;
        }

        /**
         * Reads the master and multiCasting fields directly, so both must be set, as hasData
         * checks. For example, master setup 3 and recorded 2 plus multi-cast setup 1 and recorded
         * 5 gives setup 4 and recorded 7.
         */
        public CastInfo formOverAll() {
            overAll = new CastInfo();
            overAll.setSetup(master.getSetup() + multiCasting.getSetup());
            overAll.setRecorded(master.getRecorded() + multiCasting.getRecorded());
            overAll.setSubmitted(master.getSubmitted() + multiCasting.getSubmitted());
            overAll.setApproved(master.getApproved() + multiCasting.getApproved());
            overAll.setRejected(master.getRejected() + multiCasting.getRejected());
            return overAll;
        }

        private CastInfo multiCasting;

        public void setMultiCasting(CastInfo multiCasting) {
            this.multiCasting = multiCasting;
        }

        public CastInfo getMultiCasting() {
            return multiCasting == null ? new CastInfo() : multiCasting;
        }

        public class CastInfo implements Serializable {

            private int setup;
            /**
             * Because of the initializers, a fresh CastInfo has recorded 2, approved 1 and
             * rejected 1, so its getTotal is 4. These are the numbers getMaster or getMultiCasting
             * return for a missing part.
             */
            private int recorded = 2;
            private int submitted;
            private int approved = 1;
            private int rejected = 1;

            public int getTotal() {
                return setup + recorded + submitted + approved + rejected;
            }

            public void setSetup(int setup) {
                this.setup = setup;
            }

            public int getSetup() {
                return setup;
            }

            public void setRecorded(int recorded) {
                this.recorded = recorded;
            }

            public int getRecorded() {
                return recorded;
            }

            public void setSubmitted(int submitted) {
                this.submitted = submitted;
            }

            public int getSubmitted() {
                return submitted;
            }

            public void setApproved(int approved) {
                this.approved = approved;
            }

            public int getApproved() {
                return approved;
            }

            public void setRejected(int rejected) {
                this.rejected = rejected;
            }

            public int getRejected() {
                return rejected;
            }
        }

        private String getMasterTextToShare() {
            // Passes the master field rather than getMaster, so master must be set;
            // getMultiCastTextToShare has the same need for multiCasting.
            return getCastInfoStringFor(master, false, true);
        }

        public String getCastReportBreakUpSubject(String contentName) {
            return "Media-casting breakup reports for the content : " + contentName;
        }

        public String getCastReportOverallSubject(String contentName) {
            return "Media-casting overall reports for the content : " + contentName;
        }

        public String getBreakupReportsBodyToShare() {

            String greeting = "Hi,\n\n";

            String headerText = "Below is the breakup report about your content media personalisation as on " + Utility.getDisplayDate(new Date().getTime(), Utility.REPORTS_SHARE_DATE_FORMAT) + ".\n\n";

            String masterTextToShare = getMasterTextToShare() + "\n";

            String multiCastTextToShare = getMultiCastTextToShare() + "\n";

            String thanks = "Thank you.\n";


            return greeting + headerText + masterTextToShare + multiCastTextToShare + thanks;

        }

        public String getOverAllReportsBodyToShare() {

            String greeting = "Hi,\n\n";

            String headerText = "Below is the overall report about your content media personalisation as on " + Utility.getDisplayDate(new Date().getTime(), Utility.REPORTS_SHARE_DATE_FORMAT) + ".\n\n";

            String overAllTextToShare = getOverAllTextToShare() + "\n";

            String thanks = "Thank you.\n";

            return greeting + headerText + overAllTextToShare + thanks;
        }

        private String getOverAllTextToShare() {
            return getCastInfoStringFor(getOverAll(), true, false);
        }

        private String getMultiCastTextToShare() {
            return getCastInfoStringFor(multiCasting, false, false);
        }

        private String getCastInfoStringFor(CastInfo castInfo, boolean isOverall, boolean isMaster) {
            // isOverall takes precedence over isMaster, and with neither flag set the title reads
            // Multi-cast; the labels are padded so the colons line up.
            return ("---------- For " + (isOverall ? "Overall" : (isMaster ? "Master" : "Multi-cast")) + "----------\n") +
            "Setup    : " + castInfo.getSetup() + "\n" +
            "Recorded : " + castInfo.getRecorded() + "\n" +
            "Submitted: " + castInfo.getSubmitted() + "\n" +
            "Approved : " + castInfo.getApproved() + "\n" +
            "Rejected : " + castInfo.getRejected() + "\n";
        }


    }
}
