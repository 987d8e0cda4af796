/*
 * Carries the display options of a content template: scaling, hidden video or logo, background
 * colour, thresholds, video placement, transition type and language. Defaults are filled in where
 * a value is unset.
 */
package com.elvobex.showandtell.models;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.utilities.Utility;

import java.io.Serializable;

public class TemplateOptions implements Serializable {
	private String sntId;
	private boolean stretchToFit;
	private boolean hideVideo;
	private boolean hideLogo;
	private String bgColor;
	private boolean customBg;
	/**
	 * Stays 25 until setThreshold changes it, while selectedThreshold starts at 0.
	 */
	private int threshold = 25;
	private int selectedThreshold;
	private boolean moveVideoToTopRight;
	/**
	 * Default transition; getDisplayTransitionType also falls back to it when
	 * Utility.isValidString rejects the stored value.
	 */
	private String transitionType = "Slide";
	/**
	 * Each instance starts with its own language object from LanguageResponse rather than null.
	 */
	private LanguageResponse.EachLanguage language = new LanguageResponse().getEachLanguageObject();

	public TemplateOptions() {
	}

	public void setSntId(String sntId) {
		this.sntId = sntId;
	}

	public String getSntId() {
		return sntId;
	}

	public void setStretchToFit(boolean stretchToFit) {
		this.stretchToFit = stretchToFit;
	}

	public boolean getStretchToFit() {
		return stretchToFit;
	}

	public int getThreshold() {
		return threshold;
	}

	public boolean isCustomBg() {
		return customBg;
	}

	public void setCustomBg(boolean customBg) {
		this.customBg = customBg;
	}

	public void setHideLogo(boolean hideLogo) {
		this.hideLogo = hideLogo;
	}

	public boolean getHideLogo() {
		return hideLogo;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}

	public void setSelectedThreshold(int selectedThreshold) {
		this.selectedThreshold = selectedThreshold;
	}

	public int getSelectedThreshold() {
		return selectedThreshold;
	}

	public String getBgColor() {
		// Returns the raw colour string, with the black hex value as the fallback when unset.
		return Utility.isValidString(bgColor) ? bgColor : "#000000";
	}

	public int getDisplayBgColor(Context context) {
		// Color.parseColor throws IllegalArgumentException on an unparseable string; an unset
		// colour uses the black colour resource instead.
		return Utility.isValidString(bgColor) ? Color.parseColor(bgColor) : ContextCompat.getColor(context, R.color.black);
	}

	public void setHideVideo(boolean hideVideo) {
		this.hideVideo = hideVideo;
	}

	public boolean getHideVideo() {
		return hideVideo;
	}

	public void setMoveVideoToTopRight(boolean moveVideoToTopRight) {
		this.moveVideoToTopRight = moveVideoToTopRight;
	}

	public boolean getMoveVideoToTopRight() {
		return moveVideoToTopRight;
	}

	public LanguageResponse.EachLanguage getLanguage() {
		return language;
	}

	public void setLanguage(LanguageResponse.EachLanguage language) {
		this.language = language;
	}

	public void setTransitionType(String transitionType) {
		this.transitionType = transitionType;
	}

	public String getTransitionType() {
		return transitionType;
	}

	public String getDisplayTransitionType() {
		return Utility.isValidString(transitionType) ? transitionType : "Slide";
	}
}
