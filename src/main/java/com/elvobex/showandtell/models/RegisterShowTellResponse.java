/*
 * Carries the payload of a show-and-tell registration reply: an id, a URL and an int key message
 * id, exposed through getters only, with data null until it is filled in.
 */
package com.elvobex.showandtell.models;

import java.io.Serializable;

public class RegisterShowTellResponse extends BaseResponse{

    private RegisterShowTellData data;

    public RegisterShowTellData getData() {
        return data;
    }

    public class RegisterShowTellData implements Serializable {
        private String url;
        private String sntId;
        private int keyMessageId;

        public int getKeyMessageId() {
            return keyMessageId;
        }

        public String getSntId() {
            return sntId;
        }

        public String getUrl() {
            return url;
        }

    }

}
