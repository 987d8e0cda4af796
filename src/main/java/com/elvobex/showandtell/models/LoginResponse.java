/*
 * Models the login reply: a LoginResponse holds a LoginData with the user's profile, token,
 * social-login type, usage counters and account plan details. Account details are created with
 * defaults whenever they are read or set to null, so the quota and role checks can read them
 * without null tests. Those checks compare totalSnt with the plan limit or read the nested Roles
 * flags. updateUserInfoWith merges a fresh copy into the current data and clears the stored local
 * profile picture path.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

public class LoginResponse extends BaseResponse {
    /**
     * Package-private payload that nothing in this class assigns, so getData returns null until it
     * is filled in.
     */
    LoginData data;

    public LoginData getData() {
        return data;
    }

    /**
     * Non-static inner class, so each LoginData is bound to an enclosing LoginResponse, which also
     * lets it create AccountDetails (another inner class of LoginResponse) with a plain new.
     */
    public class LoginData {

        private AccountDetails accountDetails;

        /**
         * Creates default account details on the first read and keeps them, so later reads and
         * direct field access see the same object.
         */
        public AccountDetails getAccountDetails() {
            if(accountDetails == null)
                accountDetails = new AccountDetails();
            return accountDetails; }

        /**
         * The result is true in every case; what matters is the side effect of making
         * accountDetails non-null, which the && checks below rely on before reading
         * accountDetails.limit directly.
         */
        public boolean isAccountDetailsExists() {
            if(accountDetails == null)
                accountDetails = new AccountDetails();
            return true; }

        /**
         * Plan limit minus SNTs used, floored at zero: limit 25 with 30 used gives -5, reported as
         * 0, and with 20 used it gives 5.
         */
        public int remainingSNTs() {
            if(accountDetails == null)
                accountDetails = new AccountDetails();
            int remaining = accountDetails.limit - getTotalSnt();
            return remaining <= 0 ? 0 : remaining;
        }

        /**
         * A null argument installs fresh default details instead, keeping the non-null rule the
         * quota and role methods depend on.
         */
        public void setAccountDetails(AccountDetails accountDetails) {
            if (accountDetails == null)
                this.accountDetails = new AccountDetails();
            else
                this.accountDetails = accountDetails;
        }

        private UserInfo userInfo;
        private Token token;

        private String socialType;

        private boolean isSocialLogin = false;

        private int totalSnt;
        private int totalLight;

        public boolean isSocialLogin() {
            return isSocialLogin;
        }

        public void setSocialLogin(boolean socialLogin) {
            isSocialLogin = socialLogin;
        }

        public String getSocialType() {
            return socialType;
        }

        /**
         * Matches ignoring case, so "Google" and "GOOGLE" both count; the Utility check must pass
         * before the comparison runs.
         */
        public boolean isGoogleUser() {
            return Utility.isValidString(socialType) && socialType.equalsIgnoreCase("google");
        }

        public boolean isFacebookUser() {
            return Utility.isValidString(socialType) && socialType.equalsIgnoreCase("facebook");
        }
        public void setSocialType(String socialType) {
            this.socialType = socialType;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public Token getToken() {
            return token;
        }

        public void setToken(Token token) {
            this.token = token;
        }

        public int getTotalSnt() {
            return totalSnt;
        }

        public void setTotalSnt(int totalSnt) {
            this.totalSnt = totalSnt;
        }

        public int getTotalLight() {
            return totalLight;
        }

        public void setTotalLight(int totalLight) {
            this.totalLight = totalLight;
        }

        /**
         * Reading the other object's getAccountDetails creates defaults there if it had none, so
         * this side ends up with default details rather than null. The name and picture step needs
         * this object to already hold a UserInfo, since getUserInfo has no lazy default.
         */
        public void updateUserInfoWith(LoginData copiedLoginData) {
            if (copiedLoginData != null) {
                setAccountDetails(copiedLoginData.getAccountDetails());
                // Update FirstName, LastName and ProfilePic.
                if(copiedLoginData.getUserInfo() != null) {
                    getUserInfo().setFirstName(copiedLoginData.getUserInfo().getFirstName());
                    getUserInfo().setLastName(copiedLoginData.getUserInfo().getLastName());
                    // The ShowAndTell local-picture call runs before the new picture URL is
                    // stored, and the local path is then set to empty so it matches the new URL.
                    ShowAndTell.getInstance().justDeleteLocalProfilePic();
                    getUserInfo().setProfilePic(copiedLoginData.getUserInfo().getProfilePic());
                    getUserInfo().setLocalProfilePic("");
                }
            }
        }

        /**
         * isAccountDetailsExists must come first so accountDetails is non-null when its limit is
         * read. With the default limit 25, 24 SNTs used gives true and 25 gives false.
         */
        public boolean isEligibleToCreateSNT() {
            return isAccountDetailsExists() && totalSnt < accountDetails.limit;
        }

        /**
         * Counts as a business account only when both the sling id and the sling key pass the
         * Utility string check; either one alone is not enough.
         */
        public boolean isBusinessUser() {
            return isAccountDetailsExists() && Utility.isValidString(getAccountDetails().getSlingId()) && Utility.isValidString(getAccountDetails().getSlingKey());
        }

        public boolean isTemplateAuthor() {
            // getRoles creates an empty Roles when none is set, and its flag defaults to false, so
            // missing roles mean not a template author.
            return isAccountDetailsExists() && getAccountDetails().getRoles().isTemplateAuthor();
        }

        public String getTemplateID() {
            // Non-authors get an empty string; for authors the stored key is returned as is, which
            // is still null if it was never set.
            return isTemplateAuthor() ? getAccountDetails().getRoles().getTAuthorSKey() : "";
        }

        /**
         * The fields keep underscore names while most accessors use camel case; only the access
         * token setter keeps the underscore form. The two int lifetimes default to 0.
         */
        public class Token {
            private String access_token;
            private String refresh_token;
            private String token_type;
            private int expires_in;
            private String scope;
            private int refresh_expires_in;
            private String session_state;

            public void setAccess_token(String access_token) {
                this.access_token = access_token;
            }

            public String getAccessToken() {
                return access_token;
            }

            public void setTokenType(String token_type) {
                this.token_type = token_type;
            }

            public String getTokenType() {
                return token_type;
            }

            public void setRefreshToken(String refresh_token) {
                this.refresh_token = refresh_token;
            }

            public String getRefreshToken() {
                return refresh_token;
            }

            public void setExpiresIn(int expires_in) {
                this.expires_in = expires_in;
            }

            public int getExpiresIn() {
                return expires_in;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }

            public String getScope() {
                return scope;
            }

            public void setRefreshExpiresIn(int refresh_expires_in) {
                this.refresh_expires_in = refresh_expires_in;
            }

            public int getRefreshExpiresIn() {
                return refresh_expires_in;
            }

            public void setSessionState(String session_state) {
                this.session_state = session_state;
            }

            public String getSessionState() {
                return session_state;
            }

        }


    }

    /**
     * The field initializers describe a free plan (id 0, code "0", name "Free", limit 25), and
     * these are the values LoginData's lazily created details carry.
     */
    public class AccountDetails {

        private int id = 0;
        private String accountConfig;
        private String slingId;
        private String slingKey;

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Only the first ";"-separated entry is examined. "protection=1;x=2" and " Protection = 1
         * " give true, while "x=2;protection=1" gives false.
         */
        public boolean isCpEnabled() {
            if (Utility.isValidString(accountConfig)) {
                String baseConfigs[] = accountConfig.split(";");
                if (Utility.isValidStringArray(baseConfigs))
                    return validateConfig(baseConfigs[0].split("="));
            }
            return false;
        }

        private boolean validateConfig(String[] keyValue) {
            // Needs at least a key and a value, both trimmed and compared ignoring case.
            // "protection" alone fails the length test, and "protection=1=2" still passes because
            // only the first two parts are read.
            return Utility.isValidStringArray(keyValue)  && keyValue.length >= 2 && Utility.isValidString(keyValue[0]) && Utility.isValidString(keyValue[1]) && keyValue[0].trim().equalsIgnoreCase("protection") && keyValue[1].trim().equalsIgnoreCase("1");
        }

        public int getId() {
            return id;
        }

        public String getSlingId() {
            return slingId;
        }

        public String getSlingKey() {
            return slingKey;
        }

        private String accountCode = "0";
        private String accountName = "Free";
        /**
         * LoginData reads this field directly in remainingSNTs and isEligibleToCreateSNT.
         */
        private int limit = 25;
        private Roles roles;

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getLimit() {
            return limit;
        }

        public void setRoles(Roles roles) {
            this.roles = roles;
        }

        /**
         * Creates and keeps an empty Roles on first read, so callers can chain calls on the result
         * without a null test.
         */
        public Roles getRoles() {
            if(roles == null)
                roles = new Roles();
            return roles;
        }

        public class Roles {

            private boolean templateAuthor;
            private String tAuthorSKey;

            public void setTemplateAuthor(boolean templateAuthor) {
                this.templateAuthor = templateAuthor;
            }

            public boolean isTemplateAuthor() {
                return templateAuthor;
            }

            public void setTAuthorSKey(String templateId) {
                this.tAuthorSKey = templateId;
            }

            public String getTAuthorSKey() {
                return tAuthorSKey;
            }
        }


    }

    public class UserInfo {

        private String userName;
        private String name;
        private String firstName;
        private String lastName;
        private String emailId;
        private String userCode;
        private String profilePic;
        private String localProfilePic;

        private String otp;
        /**
         * Starts as an empty string rather than null.
         */
        private String mobileNumber = "";

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public void setLocalProfilePic(String localProfilePic) {
            this.localProfilePic = localProfilePic;
        }

        public String getFullName() {
            // Joined with one space; Java string concatenation turns an unset part into the text
            // null, e.g. first name "A" with no last name gives "A null".
            return firstName + " " + lastName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }
        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getFirstName() {
            return firstName;
        }
        public String getLastName() {
            return lastName;
        }

        public String getLocalProfilePic() {
            return localProfilePic;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getMobileNumber() {
            // Returns an empty string when the stored number fails the Utility check, so callers
            // always receive a string.
            return Utility.isValidString(mobileNumber) ? mobileNumber : "";
        }


        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }
    }
}
