/*
 * Carries the forgot-password response data, a mobile number. isMobileNumberValid only checks that
 * the number passes Utility.isValidString, not its format.
 */
package com.elvobex.showandtell.models;

import com.elvobex.showandtell.utilities.Utility;

public class ForgotPasswordResponse extends BaseResponse {

    private ForgotPassword data;

    public ForgotPassword getData() {
        return data;
    }

    public class ForgotPassword {
        private String mobileNumber;

        public String getMobileNumber() {
            return mobileNumber;
        }

        public boolean isMobileNumberValid() {
            return Utility.isValidString(mobileNumber);
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }
    }
}
