package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;
import java.util.List;

public class ShowTellUserListResponse extends BaseResponse {

    /**
     * Pages hold 20 items. totalLight and totalSnt come as separate counts and are not derived
     * from sntList.
     */
    public class UserSTListItem implements Serializable {

        private int totalLight;

        private int totalSnt;

        private List<EachST> sntList;

        /**
         * Used to verify if this is end of this list.
         *
         * @return false means still have atleast one page more to load
         */
        public boolean areAllPagesLoaded() {
            // A null sntList returns false. Only an empty list means no more pages.
            return null != sntList && sntList.size() == 0;
        }

        /**
         * Used to check whether the list has data
         *
         * @return true if the list is valid else false
         */
        public boolean hasData() {
            return Utility.isValidList(sntList);
        }
        /**
         * Used to verify if whether there exists one more page in the list of the response
         *
         * @return true if the list size is 20 else false
         */
        public boolean hasEnoughData() {
            // A list of exactly 20 suggests another page. A shorter non-empty list makes this and
            // areAllPagesLoaded both false.
            return null != sntList && sntList.size() == ShowAndTell.PAGE_LIMIT;
        }

        public int getTotalLight() {
            return totalLight;
        }

        public int getTotalSnt() {
            return totalSnt;
        }

        public List<EachST> getSntList() {
            return sntList;
        }
    }

    private UserSTListItem data;

    public UserSTListItem getData() {
        return data;
    }

    public boolean hasData() {
        // This checks for null data first, so a response without data returns false instead of
        // throwing.
        return null != data && data.hasData();
    }
}
