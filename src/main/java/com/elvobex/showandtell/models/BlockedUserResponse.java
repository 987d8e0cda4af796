/*
 * Carries a list of blocked users, each with an id and a first and last name, on top of the base
 * response. The fields have no setters, and getData returns the list as stored, which is null if
 * never set.
 */
package com.elvobex.showandtell.models;

import java.util.List;

public class BlockedUserResponse extends BaseResponse {

    private List<BlockedUser> data;

    public List<BlockedUser> getData() {
        return data;
    }

    public static class BlockedUser {
        private String userId;
        private String firstName;
        private String lastName;

        public String getUserId() {
            return userId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
