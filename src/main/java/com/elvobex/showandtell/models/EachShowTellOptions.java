/*
 * Holds the editable settings of one show-and-tell: visibility, activation, categories, hashtags,
 * pin, key flags, and a call-to-action button with its type and URL. Gson reads and writes the
 * fields, and getString serializes the whole object, which EachST uses to keep a baseline copy.
 * The type checks compare callToActionType against the constants ignoring case. They sort it into
 * messaging or calling, email, or any other value.
 */
package com.elvobex.showandtell.models;

import com.google.gson.Gson;
import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;

public class EachShowTellOptions implements Serializable {

    private boolean isPublic = false;
    private boolean isActivated = true;
    private boolean isCallToActionEnabled = false;
    private boolean cpEnabled = false, eppEnabled;
    private String[] categories = {}, hashTags = {};
    /**
     * Choose Button Type is the unpicked placeholder, which isCallToActionValid rejects in any
     * letter case.
     */
    private String callToActionType = "Choose Button Type", selectedCTAType = "", callToActionURL = "", pin = "", cpKey;

    public final static String
            WHATSAPP = "whatsapp me",
            SMS_ME = "sms me",
            EMAIl_ME = "email me",
            CALL_NOW = "call now";


    public void setSelectedCTAType(String selectedCTAType) {
        this.selectedCTAType = selectedCTAType;
    }

    public String getSelectedCTAType() {
        return selectedCTAType;
    }

    public boolean isActivated() {
        return isActivated;
    }


    public String[] getCategories() {
        return categories;
    }

    public String[] getHashTags() {
        return hashTags;
    }


    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public void setHashTags(String[] hashTags) {
        this.hashTags = hashTags;
    }

    public void setActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isCpEnabled() {
        return cpEnabled;
    }

    public void setKey(String cpKey) {
        this.cpKey = cpKey;
    }

    public String getKey() {
        return cpKey;
    }

    /**
     * Returns a fresh random UUID without storing it; call setKey to keep it.
     */
    public String generateKey() {
        return Utility.getRandomUUID();
    }


    public void setCpEnabled(boolean enabled) {
        this.cpEnabled = enabled;
    }

    public boolean isEppEnabled() {
        return eppEnabled;
    }

    public void setEppEnabled(boolean eppEnabled) {
        this.eppEnabled = eppEnabled;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public boolean isCallToActionEnabled() {
        return isCallToActionEnabled;
    }

    /**
     * Needs only a valid type and URL. Unlike isCallToActionValid, it ignores the enabled flag and
     * the placeholder.
     */
    public boolean isCallToActionEnabledNew() {
        return Utility.isValidString(this.callToActionType) && Utility.isValidString(this.callToActionURL);
    }

    public boolean isCallToActionValid() {
        return isCallToActionEnabled && Utility.isValidString(callToActionType) && !callToActionType.equalsIgnoreCase("choose button type");
    }

    public void setCallToActionEnabled(boolean callToActionEnabled) {
        isCallToActionEnabled = callToActionEnabled;
    }

    public void setCallToActionType(String callToActionType) {
        this.callToActionType = callToActionType;
    }

    public void setCallToActionURL(String callToActionURL) {
        this.callToActionURL = callToActionURL;
    }

    /**
     * Also true for call now, so it covers WHATSAPP, SMS_ME and CALL_NOW.
     */
    public boolean isWhatsAppOrSMS() {
        return Utility.isValidString(callToActionType) && (callToActionType.equalsIgnoreCase(WHATSAPP)
                || callToActionType.equalsIgnoreCase(SMS_ME) || callToActionType.equalsIgnoreCase(CALL_NOW));
    }

    /**
     * True for any other type, including the placeholder or an invalid string.
     */
    public boolean isOthers(){
        return !isWhatsAppOrSMS() && !isEmail();
    }

    public boolean isEmail() {
        return Utility.isValidString(callToActionType) && (callToActionType.equalsIgnoreCase(EMAIl_ME));
    }

    public String getCallToActionType() {
        return callToActionType;
    }

    public String getCallToActionURL() {
        return callToActionURL;
    }

    public String getString() {
        return new Gson().toJson(this, EachShowTellOptions.class);
    }

}
