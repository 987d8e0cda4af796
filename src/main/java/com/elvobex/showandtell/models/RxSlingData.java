/*
 * Holds the settings of one item as a mutable, serializable bean: media links, title and
 * description, sharing and locking flags, view and per-item limits, and a chosen distribution
 * group and language. Most members are plain getters and setters over private fields. The
 * constructor fills distGroup and selectedLanguage with default instances, so neither starts out
 * null. A few accessors transform values on the way in or out: the overlay position is stored as
 * text but set and read as a boolean, and the cast instruction getter filters what it returns.
 * getRxSlingDataString turns the whole object, nested groups included, into JSON with Gson, and
 * getDeleteParams builds a separate request parameter set.
 */
package com.elvobex.showandtell.models;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Gson maps each non-static, non-transient field by its declared name, so field names double as
 * JSON keys in getRxSlingDataString. Renaming a field changes the produced JSON even where the
 * accessor name stays the same.
 */
public class RxSlingData implements Serializable {
	private String approvalNo;
	private String sntVersion;

	private long sntWiseDailyLimit;

	private long sntWiseDoctorLimit;

	private String templateId;

	private boolean multiCast ;
	private boolean allowDefaultSharing ;
	private boolean allowSaveAndReuseCastRecording ;

	private boolean autoApproval ;

	private String castInstruction ;

	private String exclusionTAGS ;

	private String inclusionTAGS ;

	private boolean isCastable ;

	private boolean isMediaTemplate ;
	
	private boolean allowSpeakerNotesEditing;

	private boolean isSelfApproverAllowed ;

	private String desc;
	private boolean mediaOverlayHide;
	private boolean allowProfRecord;
	/**
	 * Starts at 2, and pinEnabledType starts at 0, so an object that never had these set still
	 * carries those values into its JSON.
	 */
	private int voiceType = 2;
	private boolean hideViewCountBtn;
	private boolean hideShareBtn;
	private boolean lockWelcomeMsg;
	private boolean lockCTA;
	private boolean lockProfilePic;
	private String thumbnailURL;
	private String sntURL;
	private String title;
	private String accessKey;
	private int sntType;
	private boolean otpEnabled; //default value is always false.
	private boolean pinEnabled;
	private int pinEnabledType = 0;
	private String createdBy;
	private boolean blockSharing;
	/**
	 * Kept as text rather than a flag. It starts as an empty string, the same value the boolean
	 * setter writes for false.
	 */
	private String mediaOverlayPosition = "";
	private boolean allowUnlimitedView;
	private long customViewCount;
	private boolean enableCustomViewReq;
	private String instructionMsg;

	public void setCtaLabel(String ctaLabel) {
		this.ctaLabel = ctaLabel;
	}

	public void setCtaValue(String ctaValue) {
		this.ctaValue = ctaValue;
	}

	private String ctaLabel;
	private String ctaValue;
	private String customMessageText;
	private boolean doctorLimitReqd;
	private boolean dailyLimitReqd;
	private boolean allowCrossMediaSharing;
	private boolean isAudio;
	

	public boolean isMediaOverlayHide() {
		return mediaOverlayHide;
	}

	public void setMediaOverlayHide(boolean mediaOverlayHide) {
		this.mediaOverlayHide = mediaOverlayHide;
	}

	public boolean isAllowProfRecord() {
		return allowProfRecord;
	}

	public void setAllowProfRecord(boolean allowProfRecord) {
		this.allowProfRecord = allowProfRecord;
	}
	public int getPinEnabledType() {
		return pinEnabledType;
	}
	public void setPinEnabledType(int pinEnabledType) {
		this.pinEnabledType = pinEnabledType;
	}
	public boolean isPinEnabled() {
		return pinEnabled;
	}
	public void setPinEnabled(boolean pinEnabled) {
		this.pinEnabled = pinEnabled;
	}
	public boolean isAllowUnlimitedView() {
		return allowUnlimitedView;
	}
	public void setAllowUnlimitedView(boolean allowUnlimitedView) {
		this.allowUnlimitedView = allowUnlimitedView;
	}
	/**
	 * The accessors are named EnableCustomView, but the field, and so the JSON key, is
	 * enableCustomViewReq.
	 */
	public void setEnableCustomView(boolean enableCustomViewReq){
		this.enableCustomViewReq = enableCustomViewReq;
	}
	public boolean isEnableCustomView(){
		return enableCustomViewReq;
	}
	public long getCustomViewCount() {
		return customViewCount;
	}
	public void setCustomViewCount(long customViewCount) {
		this.customViewCount = customViewCount;
	}
	public void setAllowCrossMediaSharing(boolean allowCrossMediaSharing) {
		this.allowCrossMediaSharing = allowCrossMediaSharing;
	}
	public void setAllowSpeakerNotesEditing(boolean allowSpeakerNotesEditing) {
		this.allowSpeakerNotesEditing = allowSpeakerNotesEditing;
	}

	public boolean isDoctorLimitReqd() {
		return doctorLimitReqd;
	}
	public boolean isDailyLimitReqd() {
		return dailyLimitReqd;
	}
	public void setDoctorLimitReqd(boolean doctorLimitReqd) {
		this.doctorLimitReqd = doctorLimitReqd;
	}
	public void setDailyLimitReqd(boolean dailyLimitReqd) {
		this.dailyLimitReqd = dailyLimitReqd;
	}
	public boolean isAllowCrossMediaSharing() {
		return allowCrossMediaSharing;
	}
	public boolean isAllowSpeakerNotesEditing() {
		return allowSpeakerNotesEditing;
	}

	public void setAudio(boolean isAudio){
		this.isAudio = isAudio;
	}

	public boolean isAudio(){
		return isAudio;
	}

	public boolean isBlockSharing() {
		return blockSharing;
	}
	public void setBlockSharing(boolean blockSharing) {
		this.blockSharing = blockSharing;
	}

	/**
	 * The answer comes from Utility.isValidString on the stored text, not from a stored flag.
	 * After setMediaOverlayPosition(true) the text is "rightTop", and after false it is an empty
	 * string.
	 */
	public boolean isMediaOverlayPosition() {
		return Utility.isValidString(mediaOverlayPosition);
	}
	public void setMediaOverlayPosition(boolean mediaOverlayPosition) {
		this.mediaOverlayPosition = mediaOverlayPosition ? "rightTop":"";
	}
	public String getInstructionMsg() {
		return instructionMsg;
	}
	public void setInstructionMsg(String instructionMsg) {
		this.instructionMsg = instructionMsg;
	}

	/**
	 * Returns the live instance built in the constructor or passed to setDistGroup, so changes
	 * made through it show up in this object and in its JSON.
	 */
	public SelectedDistributionGroup getDistGroup() {
		return distGroup;
	}

	public void setCustomMessageText(String customMessageText) {
		this.customMessageText = customMessageText;
	}

	public String getCustomMessageText() {
		return customMessageText;
	}

	public void setDistGroup(SelectedDistributionGroup distGroup) {
		this.distGroup = distGroup;
	}


	/**
	 * Plain id and name pair. Because it is a non-static inner class, each instance is created
	 * through an enclosing RxSlingData and, under Java serialization, carries that enclosing
	 * object with it.
	 */
	public class DistributionGroup implements Serializable {
		private int id;
		private String name;
		public void setId(int id) {
			this.id = id;
		}
		public int getId() {
			return id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}
	}


	/**
	 * Starts as for-all with an empty, non-null id list, which is the state a fresh RxSlingData
	 * begins in.
	 */
	public class SelectedDistributionGroup implements Serializable {
		private boolean isForAll;
		private List<Integer> selectedGroup;

		public SelectedDistributionGroup() {
			isForAll = true;
			selectedGroup = new ArrayList<Integer>();
		}

		public boolean isForAll() {
			return isForAll;
		}
		public void setForAll(boolean isForAll) {
			this.isForAll = isForAll;
		}
		/**
		 * Stores the caller's list itself, so later edits to that list change this selection.
		 */
		public void setSelectedGroup(List<Integer> selectedGroup) {
			this.selectedGroup = selectedGroup;
		}

		/**
		 * Replaces the selected groups with the given ids.
		 * @param set	ids of the selected distribution groups
		 */
		public void updateSelectedGroup(Set<Integer> set) {
			// Copies the set into a new list, so the stored order is the set's iteration order and
			// later changes to the set do not reach the selection. An empty set gives an empty
			// list, and isForAll is left as it was.
			List<Integer> list = new ArrayList<Integer>();
			list.addAll(set);
			setSelectedGroup(list);
		}

		public List<Integer> getSelectedGroup() {
			return selectedGroup;
		}
	}


	private SelectedDistributionGroup distGroup;

	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}

	public void setThumbnailURL(String thumbnailURL) {
		this.thumbnailURL = thumbnailURL;
	}
	public String getThumbnailURL() {
		return thumbnailURL;
	}

	public void setSntURL(String sntURL) {
		this.sntURL = sntURL;
	}
	public String getSntURL() {
		return sntURL;
	}
	public int getSntType() {
		return sntType;
	}
	public int getVoiceType() {
		return voiceType;
	}
	public void setSntType(int sntType) {
		this.sntType = sntType;
	}
	public void setVoiceType(int voiceType) {
		this.voiceType = voiceType;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}
	public String getAccessKey() {
		return accessKey;
	}
	public void setLockProfilePic(boolean lockProfilePic) {
		this.lockProfilePic = lockProfilePic;
	}
	public boolean getLockProfilePic() {
		return lockProfilePic;
	}
	public void setLockCTA(boolean lockCTA) {
		this.lockCTA = lockCTA;
	}
	public boolean getLockCTA() {
		return lockCTA;
	}
	public void setLockWelcomeMsg(boolean lockWelcomeMsg) {
		this.lockWelcomeMsg = lockWelcomeMsg;
	}
	public boolean getLockWelcomeMsg() {
		return lockWelcomeMsg;
	}
	public void setHideShareBtn(boolean hideShareBtn) {
		this.hideShareBtn = hideShareBtn;
	}
	public boolean getHideShareBtn() {
		return hideShareBtn;
	}
	public void setHideViewCountBtn(boolean hideViewCountBtn) {
		this.hideViewCountBtn = hideViewCountBtn;
	}
	public boolean getHideViewCountBtn() {
		return hideViewCountBtn;
	}

	/**
	 * Builds the request params for a delete call.
	 * @param forDelete value sent as "isForDelete".
	 * @return Request Params to be sent.
	 */
	public RequestParams getDeleteParams(boolean forDelete){
		// Uses none of this object's fields; the result holds only the isForDelete entry.
		RequestParams params = new RequestParams();
		params.put("isForDelete", forDelete);
		return params;
	}

	public String getRxSlingDataString() {
		// A new Gson with default settings writes every field, with distGroup and selectedLanguage
		// as nested objects. Gson leaves null fields out by default, so an unset string such as
		// title produces no key.
		Gson gson = new Gson();
		return gson.toJson(this, RxSlingData.class);
	}

	public void setApprovalNo(String approvalNo) {
		this.approvalNo = approvalNo;
	}
	public String getApprovalNo() {
		return approvalNo;
	}
	public void setSntVersion(String sntVersion) {
		this.sntVersion = sntVersion;
	}
	public String getSntVersion() {
		return sntVersion;
	}
	public void setSntWiseDailyLimit(long sntWiseDailyLimit) {
		this.sntWiseDailyLimit = sntWiseDailyLimit;
	}
	public long getSntWiseDailyLimit() {
		return sntWiseDailyLimit;
	}
	public void setSntWiseDoctorLimit(long sntWiseDoctorLimit) {
		this.sntWiseDoctorLimit = sntWiseDoctorLimit;
	}
	public long getSntWiseDoctorLimit() {
		return sntWiseDoctorLimit;
	}
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
	public String getTemplateId() {
		return templateId;
	}
	public void setMultiCast(boolean multiCast) {
		this.multiCast = multiCast;
	}
	public boolean getMultiCast() {
		return multiCast;
	}
	public void setAllowDefaultSharing(boolean allowDefaultSharing) {
		this.allowDefaultSharing = allowDefaultSharing;
	}
	public boolean getAllowDefaultSharing() {
		return allowDefaultSharing;
	}
	public void setAllowSaveAndReuseCastRecording(
			boolean allowSaveAndReuseCastRecording) {
		this.allowSaveAndReuseCastRecording = allowSaveAndReuseCastRecording;
	}
	public boolean getAllowSaveAndReuseCastRecording() {
		return allowSaveAndReuseCastRecording;
	}
	public void setAutoApproval(boolean autoApproval) {
		this.autoApproval = autoApproval;
	}
	public boolean getAutoApproval() {
		return autoApproval;
	}

	public void setCastInstruction(String castInstruction) {
		this.castInstruction = castInstruction;
	}
	public String getCastInstruction() {
		// Returns the stored text only when Utility.isValidString accepts it, and an empty string
		// otherwise. The field keeps whatever was set, and the JSON output reads the field, not
		// this getter.
		return Utility.isValidString(castInstruction) ? castInstruction : "";
	}

	public void setExclusionTAGS(String exclusionTAGS) {
		this.exclusionTAGS = exclusionTAGS;
	}
	public String getExclusionTAGS() {
		return exclusionTAGS;
	}

	public void setInclusionTAGS(String inclusionTAGS) {
		this.inclusionTAGS = inclusionTAGS;
	}
	public String getInclusionTAGS() {
		return inclusionTAGS;
	}

	/**
	 * The accessors are named setIsCastable and getIsCastable, while the field and JSON key are
	 * isCastable.
	 */
	public void setIsCastable(boolean isCastable) {
		this.isCastable = isCastable;
	}
	public boolean getIsCastable() {
		return isCastable;
	}

	public void setIsMediaTemplate(boolean isMediaTemplate) {
		this.isMediaTemplate = isMediaTemplate;
	}
	public boolean isMediaTemplate() {
		return isMediaTemplate;
	}

	public void setIsSelfApproverAllowed(boolean isSelfApproverAllowed) {
		this.isSelfApproverAllowed = isSelfApproverAllowed;
	}
	public boolean getIsSelfApproverAllowed() {
		return isSelfApproverAllowed;
	}

	public class SelectedLanguage implements Serializable {
		private int id;
		private String name;
		private String languageCode;

		/**
		 * Fills id 1, name English and code en. languageCode has no setter in this class, so code
		 * here leaves it at en.
		 */
		public SelectedLanguage() {
			id = 1;
			name = "English";
			languageCode = "en";
		}

		public String getLanguageCode() {
			return languageCode;
		}

		public void setId(int id) {
			this.id = id;
		}
		public int getId() {
			return id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getName() {
			return name;
		}
	}


	private SelectedLanguage selectedLanguage;

	public void setSelectedLanguage(SelectedLanguage selectedLanguage) {
		this.selectedLanguage = selectedLanguage;
	}
	public SelectedLanguage getSelectedLanguage() {
		return selectedLanguage;
	}

	/**
	 * Builds a new default language on each call and leaves selectedLanguage alone; to reset the
	 * choice, pass the result to setSelectedLanguage.
	 */
	public SelectedLanguage getDefaultLanguage() {
		return new SelectedLanguage();
	}

	

	/**
	 * Creates both nested objects up front, so getDistGroup and getSelectedLanguage return
	 * non-null until a setter is given null. Since the inner classes are non-static, they are
	 * built here against this instance.
	 */
	public RxSlingData() {
		super();
		distGroup = new SelectedDistributionGroup();
		selectedLanguage = new SelectedLanguage();
	}

	/**
	 * Returns a fresh default group on each call without replacing distGroup.
	 */
	public SelectedDistributionGroup getNewDistGroup() {
		return new SelectedDistributionGroup();
	}
}
