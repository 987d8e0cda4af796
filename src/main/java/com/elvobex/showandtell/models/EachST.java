/*
 * Models one show-and-tell item, filled either from a locally created EachShowAndTell through
 * setEachShowAndTell or from JSON fields with a raw payload and options string. isSTFromCreate
 * decides which source is used: when the local object is present, the media-template and
 * video-only flags come from it, otherwise from the parsed Payload. The options JSON is parsed
 * into EachShowTellOptions, merged with this item's key and flags, and copied so that isEdited can
 * compare later edits against it. The share links, template file path and report parameters are
 * built from the last segment of shortenUrl, the key and the logged-in user's email.
 */
package com.elvobex.showandtell.models;

import android.content.Context;

import com.google.gson.Gson;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EachST implements Serializable {

    private String sntId;
    private String title;
    private String description;
    private String shortenUrl;
    private String templateFilePath;
    private long lightCount;
    private long viewCount;
    private List<String> imagePaths;
    private long createdTxTimestamp;
    private EachShowAndTell eachShowAndTell;
    private int sntMimeType;
    private boolean isAudio;
    private String profilePic, cpKey;
    private boolean eppEnabled, cpEnabled, isVideoOnly, liked;
    private String options, userProfilePic;
    private EachShowTellOptions eachShowTellOptions;
    private boolean isProfilePicChanged = false;
    private Payload payloadData;
    private String payload;

    //Actual data of options from API.
    private EachShowTellOptions actualSNTOptions;

    public boolean isCpEnabled() {
        return cpEnabled;
    }

    public boolean isEppEnabled() {
        return eppEnabled;
    }

    /**
     * Prefers the flag on the options object. setEachShowTellOptions copies eppEnabled into it, so
     * the two agree until the options are edited.
     */
    public boolean isEppEnabledInOptions() {
        return (eachShowTellOptions != null) ? eachShowTellOptions.isEppEnabled() : isEppEnabled();
    }


    public void setCpEnabled(boolean enabled) {
        this.cpEnabled = enabled;
    }

    public EachShowAndTell getEachShowAndTell() {
        return eachShowAndTell;
    }

    /**
     * Joins the short id and the logged-in user's email. For example, a short URL ending in /XYZ
     * gives temp_XYZ_<email>. It needs shortenUrl and a logged-in user.
     */
    public String getMediaTemplateID() {
        return "temp_" + getSNTIdFromURL() + "_" + ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId();
    }

    public String getMediaTemplateName() {
        return getMediaTemplateID() + ".zip";
    }

    /**
     * A locally created item uses its own isVideoOnly flag. Otherwise the payload's template value
     * decides, so an item with no payload is never video-only.
     */
    public boolean isVideoOnlyMode() {
        return isSTFromCreate() ? isVideoOnly : getPayloadData().isVideoOnlyTemplate();
    }

    public boolean isSTFromCreate() {
        return eachShowAndTell != null;
    }

    /**
     * Parses the JSON only while payloadData is still null. A later call replaces the raw string
     * but keeps the first parsed Payload. An empty or invalid payload yields a default Payload
     * whose flag is false and whose template is null.
     */
    public void setPayload(String payload) {
        this.payload = payload;
        if (payloadData == null) {
            if (Utility.isValidString(payload) && Utility.isValidJsonString(payload)) {
                setPayloadData(new Gson().fromJson(payload, Payload.class));
            } else {
                setPayloadData(new Payload());
            }
        }
    }


    public void setPayloadData(Payload payloadData) {
        this.payloadData = payloadData;
    }

    /**
     * Uses the same source choice as isVideoOnlyMode: the created item if present, else the
     * payload's isMediaTemplate field.
     */
    public boolean isMediaTemplate() {
        return isSTFromCreate() ? eachShowAndTell.isMediaTemplate() : getPayloadData().isMediaTemplate();
    }

    public String getPayload() {
        return payload;
    }

    /**
     * Lazily creates an empty Payload, so callers never get null even when setPayload was never
     * called.
     */
    public Payload getPayloadData() {
        if (payloadData == null)
            payloadData = new Payload();
        return payloadData;
    }

    /**
     * Gson fills this from the payload JSON fields isMediaTemplate and template. A template value
     * of video, in any letter case, marks a video-only template.
     */
    private class Payload implements Serializable {
        private boolean isMediaTemplate;
        private String template;

        public boolean isMediaTemplate() {
            return isMediaTemplate;
        }

        public boolean isVideoOnlyTemplate() {
            return Utility.isValidString(template) && template.equalsIgnoreCase("video");
        }
    }

    public boolean isVideoOnly() {
        return isVideoOnly;
    }

    public void setVideoOnly(boolean isForVideoOnly) {
        this.isVideoOnly = isForVideoOnly;
    }

    /**
     * Lazily creates default options. Unlike setEachShowTellOptions, it does not copy the key or
     * flags in, and it leaves actualSNTOptions unset.
     */
    public EachShowTellOptions getEachShowTellOptions() {
        if (eachShowTellOptions == null) eachShowTellOptions = new EachShowTellOptions();
        return eachShowTellOptions;
    }

    public void setKey(String cpKey) {
        this.cpKey = cpKey;
    }

    public String getKey() {
        return cpKey;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public String getOptions() {
        return options;
    }


    /**
     * Keeps the raw string and parses it. A null string parses to null and falls back to default
     * options in setEachShowTellOptions, while malformed JSON makes Gson throw.
     */
    public void setOptions(String options) {
        this.options = options;
        this.setEachShowTellOptions(new Gson().fromJson(options, EachShowTellOptions.class));
    }

    /**
     * Set the key and both flags on this item before calling this. The key is copied only when the
     * options carry no valid key, and the cp and epp flags are always overwritten from this item.
     */
    public void setEachShowTellOptions(EachShowTellOptions eachShowTellOptions) {
        this.eachShowTellOptions = eachShowTellOptions;
        if (this.eachShowTellOptions == null) this.eachShowTellOptions = new EachShowTellOptions();
        if (!Utility.isValidString(this.eachShowTellOptions.getKey()))
            this.eachShowTellOptions.setKey(getKey());
        this.eachShowTellOptions.setCpEnabled(isCpEnabled());
        this.eachShowTellOptions.setEppEnabled(isEppEnabled());
        // Seeds the selected type from the stored type. A JSON round trip then stores a separate
        // copy in actualSNTOptions, so later edits to eachShowTellOptions do not move the baseline
        // that isEdited compares against.
        this.eachShowTellOptions.setSelectedCTAType(this.eachShowTellOptions.getCallToActionType());

        //Setting actual data to compare.
        actualSNTOptions = new Gson().fromJson(this.eachShowTellOptions.getString(), EachShowTellOptions.class);
    }

    public void setProfilePicChanged(boolean profilePicChanged) {
        isProfilePicChanged = profilePicChanged;
    }

    public boolean isProfilePicChanged() {
        return isProfilePicChanged;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Copies id, short URL, text and profile picture from the created item and asks it to load its
     * images. It then syncs audio, video-only and options. imagePaths is replaced only when the
     * ordered photo list is non-empty. A null argument only clears the link, so isSTFromCreate
     * becomes false.
     */
    public void setEachShowAndTell(EachShowAndTell eachShowAndTell) {
        this.eachShowAndTell = eachShowAndTell;
        if (eachShowAndTell != null) {
            this.shortenUrl = eachShowAndTell.getShortURL();
            this.title = eachShowAndTell.getTitle();
            this.description = eachShowAndTell.getDesc();
            this.sntId = eachShowAndTell.getResourceId();
            this.profilePic = eachShowAndTell.getEachSTProfilePic();
            eachShowAndTell.loadSNTCreatedImages();
            setAudio(eachShowAndTell.isAudio());
            setVideoOnly(eachShowAndTell.isForVideoOnly());
            setEachShowTellOptions(eachShowAndTell.getEachShowTellOptions());
            updateEachST(eachShowAndTell);
        }
    }

    /**
     * Keeps the two encodings in step: type 0 means audio, and any other value means not audio.
     */
    public void setSntMimeType(int sntMimeType) {
        this.sntMimeType = sntMimeType;
        this.isAudio = sntMimeType == 0;
    }

    /**
     * Uses the inverse mapping: true stores 0 and false stores 1.
     */
    public void setAudio(boolean isAudio) {
        this.isAudio = isAudio;
        this.sntMimeType = isAudio ? 0 : 1;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public int getSntMimeType() {
        return sntMimeType;
    }

    public boolean isTemplateAuthor() {
        return ShowAndTell.getInstance().getLoginInfo().isTemplateAuthor();
    }


    /**
     * Needs actualSNTOptions from setEachShowTellOptions, with a non-null type and URL in it. It
     * reports a change when the button type or URL differs ignoring case, or when the enabled flag
     * differs. For example, call now against CALL NOW alone is not an edit.
     */
    public boolean isEdited(EachShowTellOptions options){
        if (!this.actualSNTOptions.getCallToActionType().equalsIgnoreCase(options.getCallToActionType())){
            return true;
        }
        if (!this.actualSNTOptions.getCallToActionURL().equalsIgnoreCase(options.getCallToActionURL())){
            return true;
        }
        return this.actualSNTOptions.isCallToActionEnabled() != options.isCallToActionEnabled();
    }

    /**
     * An empty ordered list leaves any earlier imagePaths untouched.
     */
    private void updateEachST(EachShowAndTell eachShowAndTell) {
        if (eachShowAndTell.getOrderPhotosList().size() > 0) {
            this.imagePaths = getEachPhotoURLs(eachShowAndTell);
        }
    }

    /**
     * Keeps the order of the ordered photo list, storing each photo file's absolute path.
     */
    private List<String> getEachPhotoURLs(EachShowAndTell sntPayload) {
        List<String> eachPhotoPaths = new ArrayList<>();
        for (EachShowAndTell.EachPhoto eachPhoto : sntPayload.getOrderPhotosList()) {
            eachPhotoPaths.add(eachPhoto.getPhotoFile().getAbsolutePath());
        }
        return eachPhotoPaths;
    }


    public void setSntId(String sntId) {
        this.sntId = sntId;
    }

    public String getSntId() {
        return sntId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns an empty string in place of an invalid title. getDescription does the same, while
     * getDisplayDescription shows NA.
     */
    public String getTitle() {
        return (Utility.isValidString(title)) ? title : "";
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getDescription() {
        return (Utility.isValidString(description)) ? description : "";
    }


    public String getDisplayDescription() {
        return (Utility.isValidString(description)) ? description : "NA";
    }

    public void setLightCount(long lightCount) {
        this.lightCount = lightCount;
    }

    /**
     * Returns the count only when Utility.isValidLong accepts it, else 0. The view count and
     * timestamp getters follow the same rule.
     */
    public long getLightCount() {
        return (Utility.isValidLong(lightCount)) ? lightCount : 0;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public long getViewCount() {
        return (Utility.isValidLong(viewCount)) ? viewCount : 0;
    }

    public void setCreatedTxTimestamp(int createdTxTimestamp) {
        this.createdTxTimestamp = createdTxTimestamp;
    }


    public long getCreatedTxTimestamp() {
        return (Utility.isValidLong(createdTxTimestamp)) ? createdTxTimestamp : 0;
    }

    public void setSlidePath(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public List<String> getSlidePath() {
        return imagePaths;
    }


    public void setShortenUrl(String shortenUrl) {
        this.shortenUrl = shortenUrl;
    }

    public String getShortenUrl() {
        return shortenUrl;
    }

    /**
     * Takes the text after the last slash, so a short URL ending in /XYZ gives XYZ. With no slash,
     * lastIndexOf returns -1, so the whole string comes back. It needs shortenUrl set.
     */
    public String getSNTIdFromURL() {
        return shortenUrl.substring(shortenUrl.lastIndexOf("/") + 1);
    }

    /**
     * Appends this item's key as the k query parameter, giving shortenUrl?k=<key>.
     * getDetailPageCpURL prefers the options' key when options exist.
     */
    public String getCpURL() {
        return shortenUrl + "?k=" + getKey();
    }

    public String getDetailPageCpURL() {
        return shortenUrl + "?k=" + ((eachShowTellOptions != null) ? eachShowTellOptions.getKey() : getKey());
    }

    public String getTemplateFilePath(Context context) {
        return getTemplatePath(context);
    }

    /**
     * The path runs from the files dir to templates, then the short id, then the zip name, e.g.
     * templates/XYZ/temp_XYZ_<email>.zip.
     */
    private String getTemplatePath(Context context) {
        return context.getFilesDir() + "" + File.separator + "templates" + File.separator + getSNTIdFromURL() + File.separator + getMediaTemplateName();
    }

    /**
     * True only for a template author viewing a media template whose zip already exists at
     * getTemplatePath.
     */
    public boolean isThisTemplateExists(Context context) {
        boolean isExists = false;
        if (ShowAndTell.getInstance().getLoginInfo().isTemplateAuthor() && isMediaTemplate()) {
            File templateFile = Utility.getExistingFile(getTemplatePath(context));
            if (templateFile != null && templateFile.exists()) isExists = true;
        }
        return isExists;
    }


    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getProfilePic() {
        return profilePic;
    }

    /**
     * Prefers this item's own picture path, else the app user's profile picture URL. Any exception
     * while resolving gives null.
     */
    public File getEachSTProfilePicFile() {
        File profilePic = null;
        try {
            if (Utility.isValidString(this.profilePic))
                profilePic = Utility.getExistingFile(this.profilePic);
            else {
                String userProPicURL = ShowAndTell.getInstance().getUserProfilePicUrl();
                if (userProPicURL != null)
                    profilePic = Utility.getExistingFile(userProPicURL);
            }
        } catch (Exception error) {
            error.printStackTrace();
            profilePic = null;
        }
        return profilePic;
    }

    /**
     * Returns null instead of throwing when building fails, for example with no shortenUrl. The
     * detail variant differs only by using the uniquesntid key name.
     */
    public JSONObject getSlingReportsParams() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("sntId", getSNTIdFromURL());
            jsonObject.put("authorEmailId", ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

    public JSONObject getSlingReportsDetailParams() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("uniquesntid", getSNTIdFromURL());
            jsonObject.put("authorEmailId", ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }


}
