/*
 * Wraps a reply whose data object holds one streamCode string, read through
 * getData().getStreamCode().
 */
package com.elvobex.showandtell.models;

public class STCreateVideoResponse extends BaseResponse {
    private STCreateVideo data;

    public STCreateVideo getData() {
        return data;
    }

    public class STCreateVideo {
        private String streamCode;

        public String getStreamCode() {
            return streamCode;
        }
    }
}
