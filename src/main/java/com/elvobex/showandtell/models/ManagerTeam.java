package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;
import java.util.List;

/**
 * Managers of the author's sling account, the first level of the team reports.
 */
public class ManagerTeam extends BaseSlingResponse {

    private List<EachManager> data;

    public List<EachManager> getData() {
        return data;
    }

    public boolean areManagersAvailable() {
        return Utility.isValidList(data);
    }

    public static class EachManager implements TeamDetails.Team, Serializable {
        private String firstName;
        private String lastName;
        private String emailId;
        private String mobileNo;
        private String region;
        /**
         * True when the manager's own row stays in the team list below them.
         */
        private boolean selfListing;

        /**
         * A missing name reads "NA", as in AuthorUserInfo.
         */
        public String getFirstName() {
            return Utility.isValidString(firstName) ? firstName : "NA";
        }

        public String getFullName() {
            return getFirstName() + " " + (Utility.isValidString(lastName) ? lastName : "NA");
        }

        public String getEmailId() {
            return emailId;
        }

        /**
         * The raw number, possibly null; getDisplayMobileNo gives "NA" instead.
         */
        public String getMobileNo() {
            return mobileNo;
        }

        public String getDisplayMobileNo() {
            return Utility.isValidString(mobileNo) ? mobileNo : "NA";
        }

        public String getRegion() {
            return Utility.isValidString(region) ? region : "NA";
        }

        public boolean isSelfListing() {
            return selfListing;
        }

        @Override
        public boolean isClusterManager() {
            return true;
        }
    }
}
