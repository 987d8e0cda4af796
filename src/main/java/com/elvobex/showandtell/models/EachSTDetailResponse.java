/*
 * Wraps one EachST from a response. hasData is true only when that item exists and carries a valid
 * options string.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

public class EachSTDetailResponse extends BaseResponse {

    public EachST data;

    public EachST getData() {
        return data;
    }

    public boolean hasData(){
        return getData() != null && Utility.isValidString(getData().getOptions());
    }
}
