/*
 * Wraps a reply whose data object carries a single slideCode string, reached by
 * getData().getSlideCode().
 */
package com.elvobex.showandtell.models;

public class STCreateSlideResponse extends BaseResponse {
    public STCreateSlide data;

    public STCreateSlide getData() {
        return data;
    }

    public class STCreateSlide {
       String slideCode;

        public String getSlideCode() {
            return slideCode;
        }
    }
}
