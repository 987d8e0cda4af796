/*
 * Binds an editing screen to the RxSlingData settings model carried in the launching intent's
 * serialized "sntDetails" extra, and publishes the edited model. The constructor runs three steps
 * in order: initSlingData fills missing defaults and builds the distribution-group arrays,
 * initialise seeds every widget from the model and attaches listeners, and enableMediaTemplateView
 * shows or hides the media-only section. From then on, check box, radio group and text listeners
 * write each change straight back into rxSlingData. Distribution group choices are held in
 * localSelectedGroupMap and only copied into the model by onClickOfPublish, which posts the model
 * through ShowTellRequest and closes the activity on success.
 */
package com.elvobex.showandtell.wrapper;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.RxSlingActivity;
import com.elvobex.showandtell.models.RxSlingData;
import com.elvobex.showandtell.models.ValidateSNTUser;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class RxSlingWrapper {

    /**
     * Same object as sntDetails.getSntInfo(), edited in place, so every listener change is part of
     * what onClickOfPublish sends.
     */
    private RxSlingData rxSlingData;
    private ValidateSNTUser.SNTDetails sntDetails;
    /**
     * Used as a set of chosen distribution group ids; values are always null. Its size drives the
     * selected-count label and the group check in isInputValid.
     */
    private HashMap<Integer, RxSlingData.DistributionGroup> localSelectedGroupMap;
    /**
     * Index-aligned with sntDetails.getDistGroupList() and groupNames; it is handed to the
     * multi-select dialog as the checked state of each row.
     */
    private boolean[] selectedGroups;
    private ArrayList<String> groupNames;
    /**
     * The owning activity; its mBinding supplies every widget this class reads or writes.
     */
    private RxSlingActivity context;
    /**
     * One instance is shared by all check boxes, and it decides which model field to set from the
     * clicked view's id.
     */
    private RxSlingCheckListener rxSlingCheckListener;

    /**
     * initSlingData must run first because initialise and enableMediaTemplateView read
     * rxSlingData, and the custom distribution listener reads localSelectedGroupMap.
     */
    public RxSlingWrapper(RxSlingActivity context) {
        this.context = context;
        this.rxSlingCheckListener = new RxSlingCheckListener();
        initSlingData();
        initialise();
        enableMediaTemplateView();
    }

    /**
     * Shows the media template section and wires its widgets only when the model is a media
     * template; otherwise the section is removed from layout and its widgets get no listeners.
     */
    private void enableMediaTemplateView() {
        if(rxSlingData.isMediaTemplate()){
            context.mBinding.mediaTemplateView.setVisibility(View.VISIBLE);
            initialiseMediaTemplateView();
        }else{
            context.mBinding.mediaTemplateView.setVisibility(View.GONE);
        }
    }

    /**
     * Expects the "sntDetails" extra to hold a ValidateSNTUser.SNTDetails; a missing extra gives
     * null and the next line fails.
     */
    private void initSlingData() {
        sntDetails = (ValidateSNTUser.SNTDetails)context.getIntent().getSerializableExtra("sntDetails");
        rxSlingData = sntDetails.getSntInfo();
        // Guarantees a non-null distribution group with a non-null selected list, so later code
        // such as the size call in initialise and updateSelectedGroup in onClickOfPublish needs no
        // null checks.
        if(rxSlingData.getDistGroup() == null){
            //No Distribution Group assigned to SNT so far
            rxSlingData.setDistGroup(rxSlingData.getNewDistGroup());
        }else if(rxSlingData.getDistGroup().getSelectedGroup() == null){
            // In case for some reason selected groups is null then assign empty list
            rxSlingData.getDistGroup().setSelectedGroup(new ArrayList<>());
        }

        if(rxSlingData.getSelectedLanguage() == null){
            rxSlingData.setSelectedLanguage(rxSlingData.getDefaultLanguage());
        }
        // Must come after the repairs above, since it reads the saved selected list to preselect
        // groups.
        initialiseDistributionGroups();
    }

    /**
     * Non-media templates let the user choose video (type 0) or audio (type 1); media templates
     * lock the choice to the model's isAudio flag.
     */
    private void initialise(){
        if(!sntDetails.getSntInfo().isMediaTemplate()){
            // The voice-type section is shown only for audio, here and again whenever the type
            // radio group changes.
            context.mBinding.sntTypeRadioGroup.check(rxSlingData.getSntType() == 0 ? R.id.videoBtn : R.id.audioBtn);
            context.mBinding.sntVoiceTypeView.setVisibility(rxSlingData.getSntType() == 1 ? View.VISIBLE : View.GONE);
            context.mBinding.sntTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    context.mBinding.sntVoiceTypeView.setVisibility(i == R.id.audioBtn ? View.VISIBLE : View.GONE);
                    rxSlingData.setSntType(i == R.id.audioBtn ? 1 : 0);
                }
            });

            context.mBinding.sntVoiceTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Maps the voice buttons to model codes: male 1, female 0, any other button
                    // (the common one) 2.
                    rxSlingData.setVoiceType(i == R.id.maleBtn ? 1 : (i == R.id.femaleBtn ? 0 : 2));
                }
            });
        }else{
            // The type buttons are disabled and unfocusable, and sntType is rewritten from isAudio
            // so the published type always matches the template.
            context.mBinding.sntTypeRadioGroup.check(rxSlingData.isAudio() ? R.id.audioBtn : R.id.videoBtn);
            context.mBinding.audioBtn.setEnabled(false);
            context.mBinding.videoBtn.setEnabled(false);
            context.mBinding.audioBtn.setFocusable(false);
            context.mBinding.videoBtn.setFocusable(false);
            rxSlingData.setSntType(rxSlingData.isAudio() ? 1 : 0);
			context.mBinding.sntVoiceTypeView.setVisibility(rxSlingData.isAudio() ? View.VISIBLE : View.GONE);
            context.mBinding.sntVoiceTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    rxSlingData.setVoiceType(i == R.id.maleBtn ? 1 : (i == R.id.femaleBtn ? 0 : 2));
                }
            });
        }
        // Runs after the voice listener is attached, so if this changes the checked button the
        // listener writes the code back. For example, a stored voice type of 5 checks the common
        // button and, through the listener, becomes 2.
        context.mBinding.sntVoiceTypeRadioGroup.check(rxSlingData.getVoiceType() == 1 ? R.id.maleBtn : (rxSlingData.getVoiceType() == 0 ? R.id.femaleBtn : R.id.commonBtn));

        // Each check box is seeded before its listener is attached so seeding does not write back
        // into the model.
        context.mBinding.lockProfilePicCB.setChecked(rxSlingData.getLockProfilePic());
        context.mBinding.lockCTACB.setChecked(rxSlingData.getLockCTA());
        context.mBinding.lockWelcomeMsgCB.setChecked(rxSlingData.getLockWelcomeMsg());
        context.mBinding.lockWelcomeMsgCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.lockProfilePicCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.lockCTACB.setOnCheckedChangeListener(rxSlingCheckListener);

        context.mBinding.hideShareBtnCB.setChecked(rxSlingData.getHideShareBtn());
        context.mBinding.hideViewCountCB.setChecked(rxSlingData.getHideViewCountBtn());
        context.mBinding.hideViewCountCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.hideShareBtnCB.setOnCheckedChangeListener(rxSlingCheckListener);

        context.mBinding.enablePinCB.setChecked(rxSlingData.isPinEnabled());
        context.mBinding.enablePinCB.setOnCheckedChangeListener(rxSlingCheckListener);
        // The PIN type group is visible only while PIN is enabled; the enablePinCB case in
        // RxSlingCheckListener keeps this in step later.
        context.mBinding.passwordTypeRadioGroup.setVisibility(rxSlingData.isPinEnabled() ? View.VISIBLE : View.GONE);
        // Type 1 means mandatory; any other stored value shows as optional and becomes 0 once the
        // user picks a button.
        context.mBinding.passwordTypeRadioGroup.check(rxSlingData.getPinEnabledType() == 1 ? R.id.mandatePwdRadioBtn : R.id.optionalPwdRadioBtn);
        context.mBinding.passwordTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                rxSlingData.setPinEnabledType(i == R.id.mandatePwdRadioBtn ? 1 : 0);
            }
        });

        context.mBinding.dailyLimitBtnCB.setChecked(rxSlingData.isDailyLimitReqd());
        context.mBinding.doctorLimitBtnCB.setChecked(rxSlingData.isDoctorLimitReqd());
        context.mBinding.dailyLimitView.setVisibility(rxSlingData.isDailyLimitReqd() ? View.VISIBLE : View.GONE);
        context.mBinding.doctorLimitView.setVisibility(rxSlingData.isDoctorLimitReqd() ? View.VISIBLE : View.GONE);
        context.mBinding.dailyLimitBtnCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.doctorLimitBtnCB.setOnCheckedChangeListener(rxSlingCheckListener);

        // Both boxes are seeded independently here; they become mutually exclusive only through
        // RxSlingCheckListener once the user toggles one.
        context.mBinding.allowUnlimitedViewCB.setChecked(rxSlingData.isAllowUnlimitedView());
        context.mBinding.customViewLimitCB.setChecked(rxSlingData.isEnableCustomView());

        context.mBinding.customLimitNoView.setVisibility(rxSlingData.isEnableCustomView() ? View.VISIBLE : View.GONE);
        // Numeric limits are shown as plain text; the watchers attached below parse them back into
        // longs.
        context.mBinding.customLimitET.setText(String.valueOf(rxSlingData.getCustomViewCount()));

        context.mBinding.allowUnlimitedViewCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.customViewLimitCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.customLimitET.addTextChangedListener(new RxSlingEditTextWatcher(context.mBinding.customLimitET));

        // Texts are set before the watchers are added below, so these initial values are not fed
        // back through onTextChanged.
        context.mBinding.sntDailyLimitET.setText(String.valueOf(rxSlingData.getSntWiseDailyLimit()));
        context.mBinding.sntDoctorLimitET.setText(String.valueOf(rxSlingData.getSntWiseDoctorLimit()));
        context.mBinding.sntApprovalNoET.setText(rxSlingData.getApprovalNo());
        context.mBinding.sntMessageET.setText(rxSlingData.getCustomMessageText());
        context.mBinding.sntInstructionMsgET.setText(rxSlingData.getInstructionMsg());

        context.mBinding.sntApprovalNoET.addTextChangedListener(new RxSlingEditTextWatcher(context.mBinding.sntApprovalNoET));
        context.mBinding.sntMessageET.addTextChangedListener(new RxSlingEditTextWatcher(context.mBinding.sntMessageET));
        context.mBinding.sntInstructionMsgET.addTextChangedListener(new RxSlingEditTextWatcher(context.mBinding.sntInstructionMsgET));
        context.mBinding.sntDoctorLimitET.addTextChangedListener(new RxSlingEditTextWatcher(context.mBinding.sntDoctorLimitET));
        context.mBinding.sntDailyLimitET.addTextChangedListener(new RxSlingEditTextWatcher(context.mBinding.sntDailyLimitET));

        // Lets the two multi-line message fields scroll their own text inside the outer scrolling
        // layout.
        handleEditTextScrollable(context.mBinding.sntMessageET, context.mBinding.sntMessageET.getId());
        handleEditTextScrollable(context.mBinding.sntInstructionMsgET, context.mBinding.sntInstructionMsgET.getId());


        // "For all" selects the all-mapped option and hides the group picker; otherwise the picker
        // is shown with a count.
        context.mBinding.sntDisTypeRadioGroup.check(rxSlingData.getDistGroup().isForAll() ? R.id.allMappedDisBtn : R.id.customDisBtn);
        context.mBinding.selectGroupBtn.setVisibility(rxSlingData.getDistGroup().isForAll() ? View.GONE : View.VISIBLE);
        // The first count comes from the saved id list, while later updates use
        // localSelectedGroupMap, which holds only saved ids found in the current group list. For
        // example, saved ids [3, 9] with only group 3 listed show 2 here and 1 after the next
        // change.
        context.mBinding.noOfSelectedGroupsTV.setText(rxSlingData.getDistGroup().isForAll() ? context.getString(R.string.select_distribution_group_title) : context.getString(R.string.select_distribution_group, rxSlingData.getDistGroup().getSelectedGroup().size()));
        context.mBinding.sntDisTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                context.mBinding.selectGroupBtn.setVisibility(i == R.id.customDisBtn ? View.VISIBLE : View.GONE);
                // Only the forAll flag changes here; the chosen ids stay in localSelectedGroupMap,
                // so switching back to custom restores the previous count.
                rxSlingData.getDistGroup().setForAll(i == R.id.allMappedDisBtn);
                context.mBinding.noOfSelectedGroupsTV.setText(i == R.id.customDisBtn ? context.getString(R.string.select_distribution_group, localSelectedGroupMap.size()) : context.getString(R.string.select_distribution_group_title));
            }
        });
    }

    /**
     * Seeds the media template text and check boxes from the model, then attaches listeners so the
     * seeding does not write back.
     */
    private void initialiseMediaTemplateView(){
        context.mBinding.sntCastMsgET.setText(rxSlingData.getCastInstruction());
        context.mBinding.sntCastMsgET.addTextChangedListener(new RxSlingEditTextWatcher(context.mBinding.sntCastMsgET));

        context.mBinding.allowCastBtnCB.setChecked(rxSlingData.getIsCastable());
        context.mBinding.allowDefaultShareBtnCB.setChecked(rxSlingData.getAllowDefaultSharing());
        context.mBinding.allowMulticastCB.setChecked(rxSlingData.getMultiCast());
        context.mBinding.allowSaveReuseCB.setChecked(rxSlingData.getAllowSaveAndReuseCastRecording());
        context.mBinding.allowSelfApprovalCB.setChecked(rxSlingData.getIsSelfApproverAllowed());
        context.mBinding.allowAutoApprovalCB.setChecked(rxSlingData.getAutoApproval());
        context.mBinding.blockSharingBtnCB.setChecked(rxSlingData.isBlockSharing());
        context.mBinding.crossMediaSharingBtnCB.setChecked(rxSlingData.isAllowCrossMediaSharing());
        context.mBinding.speakerNotesEditBtnCB.setChecked(rxSlingData.isAllowSpeakerNotesEditing());
        context.mBinding.allowProfRecordCB.setChecked(rxSlingData.isAllowProfRecord());

        // The cast instruction field gets the same in-scroll handling as the other multi-line
        // fields.
        handleEditTextScrollable(context.mBinding.sntCastMsgET, context.mBinding.sntCastMsgET.getId());

        context.mBinding.allowCastBtnCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.allowDefaultShareBtnCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.allowMulticastCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.allowSaveReuseCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.allowSelfApprovalCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.allowAutoApprovalCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.blockSharingBtnCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.speakerNotesEditBtnCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.crossMediaSharingBtnCB.setOnCheckedChangeListener(rxSlingCheckListener);
        context.mBinding.allowProfRecordCB.setOnCheckedChangeListener(rxSlingCheckListener);

    }

    /**
     * Each case copies the new checked state into one model flag; a few cases also show or hide
     * the related input view.
     */
    private class RxSlingCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            switch (compoundButton.getId()){

                case R.id.lockProfilePicCB:
                    rxSlingData.setLockProfilePic(b);
                    break;
                case R.id.lockWelcomeMsgCB:
                    rxSlingData.setLockWelcomeMsg(b);
                    break;
                case R.id.lockCTACB:
                    rxSlingData.setLockCTA(b);
                    break;
                case R.id.hideViewCountCB:
                    rxSlingData.setHideViewCountBtn(b);
                    break;
                case R.id.hideShareBtnCB:
                    rxSlingData.setHideShareBtn(b);
                    break;
                // The limit input is hidden when unchecked, but its typed value stays in the
                // model; isInputValid checks the text only while the limit is required.
                case R.id.doctorLimitBtnCB:
                    context.mBinding.doctorLimitView.setVisibility(b ? View.VISIBLE : View.GONE);
                    rxSlingData.setDoctorLimitReqd(b);
                    break;
                case R.id.dailyLimitBtnCB:
                    context.mBinding.dailyLimitView.setVisibility(b ? View.VISIBLE : View.GONE);
                    rxSlingData.setDailyLimitReqd(b);
                    break;
                case R.id.enablePinCB:
                    rxSlingData.setPinEnabled(b);
                    context.mBinding.passwordTypeRadioGroup.setVisibility(b ? View.VISIBLE : View.GONE);
                    break;
                case R.id.allowAutoApprovalCB:
                    rxSlingData.setAutoApproval(b);
                    break;
                case R.id.allowSelfApprovalCB:
                    rxSlingData.setIsSelfApproverAllowed(b);
                    break;
                case R.id.allowSaveReuseCB:
                    rxSlingData.setAllowSaveAndReuseCastRecording(b);
                    break;
                case R.id.allowMulticastCB:
                    rxSlingData.setMultiCast(b);
                    break;
                case R.id.allowDefaultShareBtnCB:
                    rxSlingData.setAllowDefaultSharing(b);
                    break;
                case R.id.allowCastBtnCB:
                    rxSlingData.setIsCastable(b);
                    break;
                case R.id.blockSharingBtnCB:
                    rxSlingData.setBlockSharing(b);
                    break;
                case R.id.speakerNotesEditBtnCB:
                    rxSlingData.setAllowSpeakerNotesEditing(b);
                    break;
                case R.id.crossMediaSharingBtnCB:
                    rxSlingData.setAllowCrossMediaSharing(b);
                    break;
                case R.id.allowProfRecordCB:
                    rxSlingData.setAllowProfRecord(b);
                    break;

                // Checking this box unchecks the custom box, and that setChecked call re-enters
                // this listener as a customViewLimitCB false event. For example, with custom on,
                // ticking unlimited first hides customLimitNoView and clears enableCustomView,
                // then sets allowUnlimitedView.
                case R.id.allowUnlimitedViewCB:
                    if(b){
                        context.mBinding.customViewLimitCB.setChecked(false);
                        rxSlingData.setAllowUnlimitedView(true);
                    }else {
                        rxSlingData.setAllowUnlimitedView(false);
                    }
                    break;
                case R.id.customViewLimitCB:
                    // The reverse of the case above: checking custom unchecks unlimited through a
                    // nested call that clears allowUnlimitedView.
                    if(b){
                        context.mBinding.customLimitNoView.setVisibility(View.VISIBLE);
                        context.mBinding.allowUnlimitedViewCB.setChecked(false);
                        rxSlingData.setEnableCustomView(true);
                    }else {
                        context.mBinding.customLimitNoView.setVisibility(View.GONE);
                        rxSlingData.setEnableCustomView(false);
                    }
                    break;
            }
        }
    }

    /**
     * Item clicks update selectedGroups and localSelectedGroupMap at once, with no separate
     * confirm step, so the two cancel listeners only close the dialog and keep every toggle
     * already made.
     */
    public void onClickOfSelectGroup(){
        context.displayMultiSelectDialog(getGroupNames().toArray(new String[getGroupNames().size()]), selectedGroups,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The array must follow the click so the next opening of the dialog shows
                        // the same checks.
                        selectedGroups[which] = isChecked;
                        updateSelectedGroupList(which, isChecked);
                    }
                },new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The reset listener clears every choice by replacing the array with an all-false
                // one of the same length and emptying the map; the label then shows 0.
                selectedGroups = new boolean[sntDetails.getDistGroupList().size()];
                localSelectedGroupMap.clear();
                context.mBinding.noOfSelectedGroupsTV.setText(context.getString(R.string.select_distribution_group, localSelectedGroupMap.size()));
            }
        });
    }

    private ArrayList<String> getGroupNames(){
        return groupNames;
    }

    /**
     * The dialog position indexes the same list used to build groupNames, so it resolves to that
     * group's id. A repeated select just overwrites the same key, and an unselect of an absent id
     * changes nothing.
     */
    private void updateSelectedGroupList(int position, boolean isSelected) {
        int selectedId = sntDetails.getDistGroupList().get(position).getId();
        if (localSelectedGroupMap.containsKey(selectedId) && !isSelected) {
            localSelectedGroupMap.remove(selectedId);
        } else if(isSelected){
            localSelectedGroupMap.put(selectedId, null);
        }
        // The label count is always the map size, so it reflects distinct ids, not click totals.
        context.mBinding.noOfSelectedGroupsTV.setText(context.getString(R.string.select_distribution_group, localSelectedGroupMap.size()));
    }

    /**
     * Rebuilds names, checked flags and the id map from scratch in list order, preselecting groups
     * whose id appears in the saved selected list. For example, list ids [4, 7, 9] with saved [7]
     * give flags [false, true, false] and a map holding only 7.
     */
    private void initialiseDistributionGroups(){
        localSelectedGroupMap = new HashMap<>();
        groupNames = new ArrayList<>();
        selectedGroups = new boolean[sntDetails.getDistGroupList().size()];
        for(int i=0; i<sntDetails.getDistGroupList().size(); i++){
            groupNames.add(sntDetails.getDistGroupList().get(i).getName());
            if(rxSlingData.getDistGroup() != null && (rxSlingData.getDistGroup() != null && rxSlingData.getDistGroup().getSelectedGroup() != null
                        && rxSlingData.getDistGroup().getSelectedGroup().contains(sntDetails.getDistGroupList().get(i).getId()))){
                selectedGroups[i] = true;
                localSelectedGroupMap.put(sntDetails.getDistGroupList().get(i).getId(), null);
            }else{
                selectedGroups[i] = false;
            }
        }
    }

    /**
     * Shows progress, commits the chosen ids into the model, then posts the model's string form
     * built by Utility.getMetadataPostBody, together with the template flag and delete parameters.
     * Progress is hidden in both callback paths.
     */
    public void onClickOfPublish() {
        context.showProgressBar(context.getString(R.string.publish_progress_msg));
        // Only here do dialog choices reach the model; before this the saved selected list still
        // holds the ids loaded at start.
        rxSlingData.getDistGroup().updateSelectedGroup(localSelectedGroupMap.keySet());
        ShowTellRequest.getInstance(context).sendSNTDetailsToSling(Utility.getMetadataPostBody(rxSlingData.getRxSlingDataString()), rxSlingData.isMediaTemplate(), rxSlingData.getDeleteParams(false), new Callback() {
            @Override
            public void onSuccess(Object obj) {
                handlePublishSuccess();
            }
            @Override
            public void onFailure(String message) {
                context.hideProgressBar();
                // On failure the screen stays open with all edits intact, so the user can publish
                // again.
                context.displayShortToast(message);
            }
        });
    }

    /**
     * Closing the success dialog also finishes the activity, which ends the editing screen.
     */
    private void handlePublishSuccess(){
        context.hideProgressBar();
        context.displayJustAlertDialog(context, context.getString(R.string.publish_success_msg), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                context.finish();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing an alert; true is
     * returned only if every check passes. Limit checks read the edit text and not the model,
     * because the watcher stores 0 for empty text. For example, a required doctor limit with text
     * "  " trims to empty and fails if Utility.isValidString rejects it.
     */
    public boolean isInputValid(){
        // Custom distribution needs at least one chosen group; "for all" skips this check.
        if(!rxSlingData.getDistGroup().isForAll() && localSelectedGroupMap.size() == 0){
            context.displayJustAlertDialog(context, context.getString(R.string.validate_group));
            return false;
        }
        if(rxSlingData.isDoctorLimitReqd() && !Utility.isValidString(context.mBinding.sntDoctorLimitET.getText().toString().trim())){
            context.mBinding.sntDoctorLimitET.setError(context.getString(R.string.snt_wise_doctor_limit_error_text));
            context.mBinding.sntDoctorLimitET.requestFocus();
            context.displayJustAlertDialog(context, context.getString(R.string.snt_wise_doctor_limit_error_text));
            return false;
        }

        if(rxSlingData.isEnableCustomView() && !Utility.isValidString(context.mBinding.customLimitET.getText().toString().trim())){
            context.mBinding.customLimitET.setError(context.getString(R.string.snt_custom_view_limit_error_text));
            context.mBinding.customLimitET.requestFocus();
            context.displayJustAlertDialog(context, context.getString(R.string.snt_custom_view_limit_error_text));
            return false;
        }

        if(rxSlingData.isDailyLimitReqd() && !Utility.isValidString(context.mBinding.sntDailyLimitET.getText().toString().trim())){
            context.mBinding.sntDailyLimitET.setError(context.getString(R.string.snt_wise_daily_limit_error_text));
            context.mBinding.sntDailyLimitET.requestFocus();
            context.displayJustAlertDialog(context, context.getString(R.string.snt_wise_daily_limit_error_text));
            return false;
        }
        // A non-empty custom message must contain "%link%", and one containing the exact text
        // "%Name%" is rejected; the check is case-sensitive.
        if(Utility.isValidString(rxSlingData.getCustomMessageText())){
            if(!rxSlingData.getCustomMessageText().contains("%link%")){
                context.displayJustAlertDialog(context, context.getString(R.string.validate_custom_dynamic_msg_text, "%link%"));
                return false;
            }
            else if(rxSlingData.getCustomMessageText().contains("%Name%")){
                context.displayJustAlertDialog(context, context.getString(R.string.validate_custom_dynamic_msg_text, "%name%"));
                return false;
            }
        }
        return true;
    }

    /**
     * Routes each text change into the model field that matches the watched view's id.
     */
    private class RxSlingEditTextWatcher implements TextWatcher{

        private boolean isForCustomMessage;
        private boolean isForInstructionMsg;
        private boolean isForCastMsg;
        private View view;

        RxSlingEditTextWatcher(boolean isForCustomMessage, boolean isForInstructionMsg, boolean isForCastMsg){
            this.isForCustomMessage = isForCustomMessage;
            this.isForInstructionMsg = isForInstructionMsg;
            this.isForCastMsg = isForCastMsg;
        }

        /**
         * Every watcher in this class is built with this constructor, so the view's id decides
         * which field is updated.
         */
        RxSlingEditTextWatcher(View view){
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * The whole current text is written on every change, so the model always holds the latest
         * typed value.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if(charSequence == null || charSequence.length() < 0){
                return;
            }

            switch (view.getId()){
                case R.id.sntApprovalNoET:
                    rxSlingData.setApprovalNo(charSequence.toString());
                    break;
                case R.id.sntDailyLimitET:
                    // Numeric fields store the trimmed text parsed as a long, for example " 25 "
                    // becomes 25; text that Utility.isValidString rejects stores 0.
                    rxSlingData.setSntWiseDailyLimit(Utility.isValidString(charSequence.toString().trim()) ? Long.parseLong(charSequence.toString().trim()) : 0);
                    break;
                case R.id.sntDoctorLimitET:
                    rxSlingData.setSntWiseDoctorLimit(Utility.isValidString(charSequence.toString().trim()) ? Long.parseLong(charSequence.toString().trim()) : 0);
                    break;
                case R.id.sntMessageET:
                    rxSlingData.setCustomMessageText(charSequence.toString());
                    break;
                case R.id.sntInstructionMsgET:
                    rxSlingData.setInstructionMsg(charSequence.toString());
                    break;
                case R.id.sntCastMsgET:
                    rxSlingData.setCastInstruction(charSequence.toString());
                    break;

                case R.id.customLimitET:
                    rxSlingData.setCustomViewCount(Utility.isValidString(charSequence.toString().trim()) ? Long.parseLong(charSequence.toString().trim()) : 0);
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * While a finger is down on the field, the scrolling parent is asked not to intercept, so drag
     * gestures scroll the field's text instead of the page. On ACTION_UP the parent may intercept
     * again.
     */
    public void handleEditTextScrollable(EditText editText, final int resourceId) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // resourceId equals the field's own id in every call in this class, so this check
                // always passes for the attached field.
                if (v.getId() == resourceId) {
                    Object obj = v.getParent();
                    ViewParent parent;
                    // The scrolling parent is taken to be the direct parent when that is a
                    // ScrollView, otherwise the grandparent, which fits a field wrapped in one
                    // container.
                    if (obj instanceof ScrollView)
                        parent = v.getParent();
                    else
                        parent = v.getParent().getParent();
                    parent.requestDisallowInterceptTouchEvent(true);
                    // Masking removes the pointer index bits so only the action type is compared.
                    if ((event.getAction() & MotionEvent.ACTION_MASK)
                            == MotionEvent.ACTION_UP) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves normal touch handling to the field, such as cursor
                // placement and focus.
                return false;
            }
        });
    }
}
