/*
 * Exposes the widgets of the rxsling options layout as typed final fields and provides static
 * factories that inflate that layout or attach to a view already inflated from it. The layout has
 * fifty-six identified views: check boxes, radio buttons and groups, text inputs, a scroll view,
 * containers and action buttons. Overloads without a component fetch the default binding component
 * and delegate to the deprecated overloads, which pass the layout resource to the ViewDataBinding
 * base class. The concrete subclass resolves the views and calls the protected constructor, so
 * each field is assigned exactly once.
 */
package com.elvobex.showandtell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvobex.showandtell.R;

/**
 * Callers read the widgets through these fields instead of looking views up by id; view resolution
 * and dirty tracking live in the subclass.
 */
public abstract class RxSlingActivityBinding extends ViewDataBinding {
  /**
   * Each field's declared type must match the widget type in the layout, because the subclass
   * casts its looked-up view to exactly this type.
   */
  @NonNull
  public final RadioButton allMappedDisBtn;

  @NonNull
  public final CheckBox allowAutoApprovalCB;

  @NonNull
  public final CheckBox allowCastBtnCB;

  @NonNull
  public final CheckBox allowDefaultShareBtnCB;

  @NonNull
  public final CheckBox allowMulticastCB;

  @NonNull
  public final CheckBox allowProfRecordCB;

  @NonNull
  public final CheckBox allowSaveReuseCB;

  @NonNull
  public final CheckBox allowSelfApprovalCB;

  @NonNull
  public final CheckBox allowUnlimitedViewCB;

  @NonNull
  public final RadioButton audioBtn;

  @NonNull
  public final CheckBox blockSharingBtnCB;

  @NonNull
  public final LinearLayout castMsgView;

  @NonNull
  public final RadioButton commonBtn;

  @NonNull
  public final CheckBox crossMediaSharingBtnCB;

  @NonNull
  public final RadioButton customDisBtn;

  @NonNull
  public final EditText customLimitET;

  @NonNull
  public final LinearLayout customLimitNoView;

  @NonNull
  public final LinearLayout customLimitView;

  @NonNull
  public final CheckBox customViewLimitCB;

  @NonNull
  public final CheckBox dailyLimitBtnCB;

  @NonNull
  public final LinearLayout dailyLimitView;

  @NonNull
  public final CheckBox doctorLimitBtnCB;

  @NonNull
  public final LinearLayout doctorLimitView;

  @NonNull
  public final CheckBox enablePinCB;

  @NonNull
  public final RadioButton femaleBtn;

  @NonNull
  public final CheckBox hideShareBtnCB;

  @NonNull
  public final CheckBox hideViewCountCB;

  @NonNull
  public final CheckBox lockCTACB;

  @NonNull
  public final CheckBox lockProfilePicCB;

  @NonNull
  public final CheckBox lockWelcomeMsgCB;

  @NonNull
  public final RadioButton maleBtn;

  @NonNull
  public final RadioButton mandatePwdRadioBtn;

  @NonNull
  public final LinearLayout mediaTemplateView;

  @NonNull
  public final TextView noOfSelectedGroupsTV;

  @NonNull
  public final RadioButton optionalPwdRadioBtn;

  @NonNull
  public final RadioGroup passwordTypeRadioGroup;

  @NonNull
  public final ScrollView rxSlingScrollView;

  @NonNull
  public final Button saveUpdateOptions;

  @NonNull
  public final ImageButton selectGroupBtn;

  /**
   * Some inputs are plain EditText while the three message fields are AppCompatEditText, so code
   * reading them gets the declared type directly.
   */
  @NonNull
  public final EditText sntApprovalNoET;

  /**
   * Declared as AppCompatEditText, so the layout element for sntCastMsgET must produce that class
   * or the subclass's cast fails.
   */
  @NonNull
  public final AppCompatEditText sntCastMsgET;

  @NonNull
  public final EditText sntDailyLimitET;

  @NonNull
  public final RadioGroup sntDisTypeRadioGroup;

  @NonNull
  public final LinearLayout sntDisTypeView;

  @NonNull
  public final LinearLayout sntDisplayOptionsGroup;

  @NonNull
  public final EditText sntDoctorLimitET;

  @NonNull
  public final AppCompatEditText sntInstructionMsgET;

  @NonNull
  public final LinearLayout sntLimitControl;

  @NonNull
  public final LinearLayout sntMediaTemplateOptionsGroup;

  @NonNull
  public final AppCompatEditText sntMessageET;

  @NonNull
  public final LinearLayout sntSecurityGroup;

  @NonNull
  public final RadioGroup sntTypeRadioGroup;

  @NonNull
  public final RadioGroup sntVoiceTypeRadioGroup;

  @NonNull
  public final LinearLayout sntVoiceTypeView;

  @NonNull
  public final CheckBox speakerNotesEditBtnCB;

  @NonNull
  public final RadioButton videoBtn;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. The subclass's argument list must line up with them one for one. Many neighbours share
   * a type, such as allowAutoApprovalCB and allowCastBtnCB, both CheckBox, so swapping two such
   * arguments would still compile but mix up the views.
   */
  protected RxSlingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allMappedDisBtn, CheckBox allowAutoApprovalCB, CheckBox allowCastBtnCB,
      CheckBox allowDefaultShareBtnCB, CheckBox allowMulticastCB, CheckBox allowProfRecordCB,
      CheckBox allowSaveReuseCB, CheckBox allowSelfApprovalCB, CheckBox allowUnlimitedViewCB,
      RadioButton audioBtn, CheckBox blockSharingBtnCB, LinearLayout castMsgView,
      RadioButton commonBtn, CheckBox crossMediaSharingBtnCB, RadioButton customDisBtn,
      EditText customLimitET, LinearLayout customLimitNoView, LinearLayout customLimitView,
      CheckBox customViewLimitCB, CheckBox dailyLimitBtnCB, LinearLayout dailyLimitView,
      CheckBox doctorLimitBtnCB, LinearLayout doctorLimitView, CheckBox enablePinCB,
      RadioButton femaleBtn, CheckBox hideShareBtnCB, CheckBox hideViewCountCB, CheckBox lockCTACB,
      CheckBox lockProfilePicCB, CheckBox lockWelcomeMsgCB, RadioButton maleBtn,
      RadioButton mandatePwdRadioBtn, LinearLayout mediaTemplateView, TextView noOfSelectedGroupsTV,
      RadioButton optionalPwdRadioBtn, RadioGroup passwordTypeRadioGroup,
      ScrollView rxSlingScrollView, Button saveUpdateOptions, ImageButton selectGroupBtn,
      EditText sntApprovalNoET, AppCompatEditText sntCastMsgET, EditText sntDailyLimitET,
      RadioGroup sntDisTypeRadioGroup, LinearLayout sntDisTypeView,
      LinearLayout sntDisplayOptionsGroup, EditText sntDoctorLimitET,
      AppCompatEditText sntInstructionMsgET, LinearLayout sntLimitControl,
      LinearLayout sntMediaTemplateOptionsGroup, AppCompatEditText sntMessageET,
      LinearLayout sntSecurityGroup, RadioGroup sntTypeRadioGroup,
      RadioGroup sntVoiceTypeRadioGroup, LinearLayout sntVoiceTypeView,
      CheckBox speakerNotesEditBtnCB, RadioButton videoBtn) {
    // Views are assigned after the base class is set up; no field here is read before the
    // constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.allMappedDisBtn = allMappedDisBtn;
    this.allowAutoApprovalCB = allowAutoApprovalCB;
    this.allowCastBtnCB = allowCastBtnCB;
    this.allowDefaultShareBtnCB = allowDefaultShareBtnCB;
    this.allowMulticastCB = allowMulticastCB;
    this.allowProfRecordCB = allowProfRecordCB;
    this.allowSaveReuseCB = allowSaveReuseCB;
    this.allowSelfApprovalCB = allowSelfApprovalCB;
    this.allowUnlimitedViewCB = allowUnlimitedViewCB;
    this.audioBtn = audioBtn;
    this.blockSharingBtnCB = blockSharingBtnCB;
    this.castMsgView = castMsgView;
    this.commonBtn = commonBtn;
    this.crossMediaSharingBtnCB = crossMediaSharingBtnCB;
    this.customDisBtn = customDisBtn;
    this.customLimitET = customLimitET;
    this.customLimitNoView = customLimitNoView;
    this.customLimitView = customLimitView;
    this.customViewLimitCB = customViewLimitCB;
    this.dailyLimitBtnCB = dailyLimitBtnCB;
    this.dailyLimitView = dailyLimitView;
    this.doctorLimitBtnCB = doctorLimitBtnCB;
    this.doctorLimitView = doctorLimitView;
    this.enablePinCB = enablePinCB;
    this.femaleBtn = femaleBtn;
    this.hideShareBtnCB = hideShareBtnCB;
    this.hideViewCountCB = hideViewCountCB;
    this.lockCTACB = lockCTACB;
    this.lockProfilePicCB = lockProfilePicCB;
    this.lockWelcomeMsgCB = lockWelcomeMsgCB;
    this.maleBtn = maleBtn;
    this.mandatePwdRadioBtn = mandatePwdRadioBtn;
    this.mediaTemplateView = mediaTemplateView;
    this.noOfSelectedGroupsTV = noOfSelectedGroupsTV;
    this.optionalPwdRadioBtn = optionalPwdRadioBtn;
    this.passwordTypeRadioGroup = passwordTypeRadioGroup;
    this.rxSlingScrollView = rxSlingScrollView;
    this.saveUpdateOptions = saveUpdateOptions;
    this.selectGroupBtn = selectGroupBtn;
    this.sntApprovalNoET = sntApprovalNoET;
    this.sntCastMsgET = sntCastMsgET;
    this.sntDailyLimitET = sntDailyLimitET;
    this.sntDisTypeRadioGroup = sntDisTypeRadioGroup;
    this.sntDisTypeView = sntDisTypeView;
    this.sntDisplayOptionsGroup = sntDisplayOptionsGroup;
    this.sntDoctorLimitET = sntDoctorLimitET;
    this.sntInstructionMsgET = sntInstructionMsgET;
    this.sntLimitControl = sntLimitControl;
    this.sntMediaTemplateOptionsGroup = sntMediaTemplateOptionsGroup;
    this.sntMessageET = sntMessageET;
    this.sntSecurityGroup = sntSecurityGroup;
    this.sntTypeRadioGroup = sntTypeRadioGroup;
    this.sntVoiceTypeRadioGroup = sntVoiceTypeRadioGroup;
    this.sntVoiceTypeView = sntVoiceTypeView;
    this.speakerNotesEditBtnCB = speakerNotesEditBtnCB;
    this.videoBtn = videoBtn;
  }

  @NonNull
  public static RxSlingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the result matches the four-argument overload called with
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RxSlingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot and root go straight to the base class along with the rxsling layout resource,
    // which fixes the shape of the returned fields.
    return ViewDataBinding.<RxSlingActivityBinding>inflateInternal(inflater, R.layout.activity_rxsling, root, attachToRoot, component);
  }

  @NonNull
  public static RxSlingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RxSlingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root view itself, for
    // example as an activity's content.
    return ViewDataBinding.<RxSlingActivityBinding>inflateInternal(inflater, R.layout.activity_rxsling, null, false, component);
  }

  public static RxSlingActivityBinding bind(@NonNull View view) {
    // Uses the default component and relies on the same layout check as the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RxSlingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of the rxsling layout, since the base bind
    // resolves the binding by that layout id.
    return (RxSlingActivityBinding)bind(component, view, R.layout.activity_rxsling);
  }
}
