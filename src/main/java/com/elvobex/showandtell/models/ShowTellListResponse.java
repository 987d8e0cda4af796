package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import java.util.List;

public class ShowTellListResponse extends BaseResponse {
	private List<EachST> data;

    /**
     * The method should return the Response Array
     *
     * @return list of Showtell
     */
	public List<EachST> getData() {
		return data;
	}

    /**
     * Method to check whether the response comes with empty array or NO data.
     *
     * @return true if the list is valid else false
     */
    public boolean hasData() {
        return Utility.isValidList(data);
    }

    /**
     * Used to verify if this is end of this list.
     *
     * @return false means still have atleast one page more to load
     */
    public boolean areAllPagesLoaded() {
        // A null list does not count as the end. Only an empty list marks all pages as loaded.
        return null != data && data.size() == 0;
    }

    /**
     * Used to verify if whether there exists one more page in the list of the response
     *
     * @return true if the list size is 20 else false
     */
    public boolean hasEnoughData() {
        // Pages hold 20 items. A non-empty list shorter than 20 makes both hasEnoughData and
        // areAllPagesLoaded return false.
        return null != data && data.size() == ShowAndTell.PAGE_LIMIT;
    }
}
