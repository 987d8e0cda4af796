/*
 * Response whose data payload is a single AuthorUserInfo; isUserInfoAvailable only checks that it
 * is non-null.
 */
package com.elvobex.showandtell.models;

public class AuthorInfoResponse extends BaseSlingResponse {
    private AuthorUserInfo data;

    public AuthorUserInfo getUserInfo() {
        return data;
    }

    public boolean isUserInfoAvailable(){
        return data != null;
    }
}
