/*
 * Builds and drives the options panel of a show-and-tell item: category and hashtag selection, the
 * call-to-action settings, the PIN field and two server-backed security toggles. A Builder
 * supplies the activity, binding, options model and item id. initialiseOptionsView then fills the
 * widgets from the model and wires listeners, and getUpdatedOptions reads the widgets back into
 * the same model. The security toggles take a confirm dialog, then a request, and only on success
 * write the new state into the model after a two-second delay. The model is the state shared by
 * the UI, the listeners and the network callbacks.
 */
package com.elvobex.showandtell.views;

import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SaveShareActivity;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.databinding.EachShowtellSegmentViewBinding;
import com.elvobex.showandtell.models.EachShowTellOptions;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;
import com.elvobex.showandtell.views.spinner.HintSpinnerAdapter;
import com.elvobex.showandtell.views.tags.Tag;

import java.util.ArrayList;
import java.util.List;

/*
 This class handles Stage, Call to action and Password
 */
public class ShowTellOptionsView {

    private ShowTellBaseActivity activity;
    private CategoryMenuView categoryMenuView;
    /**
     * True when creating a new item. That case skips prefilling categories and tags and hides the
     * security toggles.
     */
    private boolean isForCreate;
    /**
     * The options model. It is read to fill the widgets, changed by listeners and server
     * callbacks, and returned by getUpdatedOptions, so it must be set before initialiseOptionsView
     * runs.
     */
    private EachShowTellOptions eachShowTellOptions;
    private EachShowtellSegmentViewBinding mBinding;
    /**
     * Item id sent as "sntId" in every security request; set only through Builder.build.
     */
    private String sntId;

    /**
     * Private, so instances come only from Builder, which must also set the binding and model
     * before use.
     */
    private ShowTellOptionsView(ShowTellBaseActivity activity, boolean isForCreate) {
        this.activity = activity;
        this.isForCreate = isForCreate;
    }

    /**
     * Must run before getCategoryMenuView or getUpdatedOptions, because categoryMenuView is
     * created only here.
     */
    public void initialiseOptionsView() {
        categoryMenuView = new CategoryMenuView(activity, mBinding.categoryPrefsMenu, true);
        initialiseStageOptionsView();
        initialiseCallToActionView();
        // A click moves the segmented control to the tapped position. The position listener then
        // swaps panels: 0 shows call to action, 1 shows password, and any other position leaves
        // visibility as it is.
        mBinding.showTellSegmentedOptions.setOnClickedButtonListener(position1 -> mBinding.showTellSegmentedOptions.setPosition(position1));
        mBinding.showTellSegmentedOptions.setOnPositionChangedListener(position -> {
            switch (position) {
                case 0:
                    enableCallToActionView();
                    break;
                case 1:
                    enablePasswordView();
                    break;
            }
        });
    }

    /**
     * Shows an informational alert, stage text when isStage is true and PIN text otherwise; the
     * only button just dismisses it.
     */
    private void showStageSetPinAlert(boolean isStage) {
        String message = isStage ? activity.getString(R.string.stage_alert_message) : activity.getString(R.string.pin_alert_message);
        activity.displayJustAlertDialog(activity, message, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    private void enableStageView() {
        mBinding.showTellStageOptionsView.setVisibility(View.VISIBLE);
        mBinding.callToActionView.setVisibility(View.GONE);
        mBinding.showtellPasswordView.setVisibility(View.GONE);
    }

    private void enableCallToActionView() {
        mBinding.showTellStageOptionsView.setVisibility(View.GONE);
        mBinding.callToActionView.setVisibility(View.VISIBLE);
        mBinding.showtellPasswordView.setVisibility(View.GONE);
    }

    private void enablePasswordView() {
        mBinding.showTellStageOptionsView.setVisibility(View.GONE);
        mBinding.callToActionView.setVisibility(View.GONE);
        mBinding.showtellPasswordView.setVisibility(View.VISIBLE);
        // The PIN can be edited only for non-public items, and its hint is greyed out when the
        // item is public.
        mBinding.showTellPasswordEditText.setEnabled(!eachShowTellOptions.isPublic());
        mBinding.showTellPasswordEditText.setHintTextColor(ContextCompat.getColor(activity, eachShowTellOptions.isPublic() ? android.R.color.darker_gray : R.color.white));
    }

    public CategoryMenuView getCategoryMenuView() {
        return categoryMenuView;
    }

    private void initialiseStageOptionsView() {
        // Editing an existing item prefills the category menu and the tag view from the model; a
        // new item starts empty.
        if (!isForCreate) {
            categoryMenuView.setCategories(eachShowTellOptions.getCategories());
            mBinding.tagview.addTags(getHashTagsFromString(eachShowTellOptions.getHashTags()));
        }
        mBinding.addTag.setOnClickListener(view -> validateAndAddTag());
        mBinding.enterhashTagEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndAddTag();
                return true;
            }
            return false;
        });
        // Sets the initial add-button state from the prefilled tag count. The delete listener
        // rechecks so that removing a tag can enable the button again.
        mBinding.addTag.setEnabled(!isHashTagsLimitReached());
        mBinding.tagview.setOnTagDeleteListener((position, tag) -> checkForHashTagLimit());
    }

    /**
     * Returns true, disables the add button and toasts when the tag count is at the limit;
     * otherwise enables the button and returns false.
     */
    private boolean checkForHashTagLimit() {
        if(isHashTagsLimitReached()) {
            mBinding.addTag.setEnabled(false);
            activity.displayShortToast(activity.getString(R.string.max_hashtags_text));
            return true;
        }
        mBinding.addTag.setEnabled(true);
        return false;
    }

    /**
     * Adding is refused outright once the limit is reached. Valid input is trimmed, prefixed with
     * '#' when missing and has all spaces removed. Example: " summer sale " becomes "summer sale",
     * then "#summer sale", then "#summersale".
     */
    private void validateAndAddTag() {
        if(!checkForHashTagLimit()) {
            if (Utility.isValidString(mBinding.enterhashTagEditText.getText().toString())) {
                String hashTag = mBinding.enterhashTagEditText.getText().toString().trim();
                if (!hashTag.startsWith("#")) {
                    hashTag = "#" + hashTag;
                }
                mBinding.tagview.addTag(createNewTag(hashTag.replace(" ", "")));
                mBinding.enterhashTagEditText.setText("");
                // Rechecks after adding so that the fifth tag disables the button straight away,
                // with the toast.
                checkForHashTagLimit();
            } else {
                // Invalid input leaves the tags untouched and marks the field with an error
                // instead.
                mBinding.enterhashTagEditText.setError(activity.getString(R.string.hashtag_error_txt));
                mBinding.enterhashTagEditText.requestFocus();
            }
        }
    }

    private boolean isHashTagsLimitReached() {
        // Five tags at most. The >= test also counts a prefilled list longer than five as full.
        return mBinding.tagview.getTags().size() >=5;
    }

    /**
     * Gives every tag, added or prefilled, the same colours and sizes; each is deletable, which is
     * what fires the delete listener.
     */
    private Tag createNewTag(String hashTag) {
        Tag tag = new Tag(hashTag);
        tag.tagTextColor = ContextCompat.getColor(activity, R.color.white);
        tag.layoutColor = ContextCompat.getColor(activity, R.color.buttonColor);
        tag.layoutColorPress = ContextCompat.getColor(activity, R.color.buttonColorSelected);
        tag.radius = 20f;
        tag.tagTextSize = 14f;
        tag.deleteIndicatorSize = 10f;
        tag.layoutBorderSize = 2f;
        tag.layoutBorderColor = ContextCompat.getColor(activity, R.color.buttonColor);
        tag.isDeletable = true;
        return tag;
    }

    private void initialiseCallToActionView() {
        // Registered before the setChecked call below, so if that call changes the checked state
        // it also writes the value back into the model through setCallToActionEnabled.
        mBinding.toggleClickToAction.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mBinding.clickToActionDetailsView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            eachShowTellOptions.setCallToActionEnabled(isChecked);
        });
        if (!isForCreate) {
            // The checked state is set before the click listeners are attached. Each click passes
            // the negation of the stored model value, not the button's state, as the requested
            // state, so the model changes only after a server success.
            mBinding.toggleUnoSecurityBtn.setChecked(eachShowTellOptions.isCpEnabled());
            mBinding.toggleUnoSecurityBtn.setOnClickListener(view -> handleContentSecurityChanges(!eachShowTellOptions.isCpEnabled(), false));
            mBinding.toggleEndPointProtectBtn.setChecked(eachShowTellOptions.isEppEnabled());
            mBinding.toggleEndPointProtectBtn.setOnClickListener(view -> handleContentSecurityChanges(!eachShowTellOptions.isEppEnabled(), true));
            mBinding.contentEndPointProtectView.setVisibility(View.VISIBLE);
        } else {
            mBinding.contentEndPointProtectView.setVisibility(View.GONE);
        }
        mBinding.countryPicker.registerPhoneNumberTextView(mBinding.whatsAppMobileNoEditText);
        mBinding.toggleClickToAction.setChecked(eachShowTellOptions.isCallToActionEnabledNew());
        mBinding.clickToActionDetailsView.setVisibility(eachShowTellOptions.isCallToActionEnabledNew() ? View.VISIBLE : View.GONE);
        mBinding.showTellPasswordEditText.setText(eachShowTellOptions.getPin());

        // Options come from the shared ShowAndTell instance; the hint text is passed to the
        // adapter as a third argument.
        mBinding.hintSpinner.setAdapter(new HintSpinnerAdapter(activity, ShowAndTell.getInstance().getCallToActionsOptions(), activity.getString(R.string.call_to_action_hint_text)));
        mBinding.hintSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With no valid position, the hint text itself is stored as the action type, which
                // later falls through to the URL branch of initialiseActionType.
                if (position == AdapterView.INVALID_POSITION) {
                    eachShowTellOptions.setCallToActionType(activity.getString(R.string.call_to_action_hint_text));
                } else {
                    eachShowTellOptions.setCallToActionType((String) parent.getItemAtPosition(position));
                    // Every selection re-derives the input fields from the stored call-to-action
                    // value, so text typed for the previous type is replaced.
                    initialiseActionType((String) parent.getItemAtPosition(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.hintSpinner.setSelection(getSelectedCallToActionPosition(eachShowTellOptions.getCallToActionType()));
        // Sets up the fields for the stored type directly, so the panel is correct without relying
        // on the selection callback.
        initialiseActionType(eachShowTellOptions.getCallToActionType());
    }

    private void scrollToBottom() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isForCreate) {
                    ((SaveShareActivity) activity).mBinding.mainScrollView.scrollTo(0, ((SaveShareActivity) activity).mBinding.mainScrollView.getBottom());
                } else {
                    ((ShowTellDetailsActivity) activity).mBinding.mainScrollView.scrollTo(0, ((ShowTellDetailsActivity) activity).mBinding.mainScrollView.getBottom());
                }

            }
        }, 500L);
    }

    /**
     * Three layouts are chosen by case-insensitive type. "whatsapp me", "sms me" and "call now"
     * show the phone input. "email me" shows an email field. Anything else, including null or the
     * hint text, shows a URL field.
     */
    private void initialiseActionType(String actionType) {
        if (Utility.isValidString(actionType) && (actionType.equalsIgnoreCase("whatsapp me") || actionType.equalsIgnoreCase("sms me") || actionType.equalsIgnoreCase("call now"))) {
            String mobileNo = ShowAndTell.getInstance().getLoginInfo().getUserInfo().getMobileNumber();
            // A stored value that is a URL or an email is left over from another type, so it is
            // replaced by the profile mobile number, or blanked when there is none.
            if (Utility.isValidUrl(eachShowTellOptions.getCallToActionURL()) || Utility.isEmailAddressValid(eachShowTellOptions.getCallToActionURL())) {
                if (Utility.isValidString(mobileNo)) {
                    mBinding.whatsAppMobileNoEditText.setText(mobileNo);
                    mBinding.countryPicker.setFullNumber(mobileNo);
                } else {
                    mBinding.whatsAppMobileNoEditText.setText("");
                }
            } else if (Utility.isValidString(eachShowTellOptions.getCallToActionURL())) {
                mBinding.whatsAppMobileNoEditText.setText(eachShowTellOptions.getCallToActionURL());
                mBinding.countryPicker.setFullNumber(eachShowTellOptions.getCallToActionURL());
            } else {
                // With nothing stored, the profile mobile number is offered only to non-social
                // logins.
                if (!ShowAndTell.getInstance().getLoginInfo().isSocialLogin()) {
                    if (Utility.isValidString(mobileNo)) {
                        mBinding.whatsAppMobileNoEditText.setText(mobileNo);
                        mBinding.countryPicker.setFullNumber(mobileNo);
                    }
                }
            }
            // The URL field is cleared and hidden in phone mode so it cannot hold a stale value.
            mBinding.callToActionURLEditText.setText("");
            mBinding.callToActionLabel.setText(activity.getString(R.string.enter_number));
            mBinding.callToActionWhatsAppView.setVisibility(View.VISIBLE);
            mBinding.callToActionURLEditText.setVisibility(View.GONE);
        } else if (Utility.isValidString(actionType) && actionType.equalsIgnoreCase("email me")) {
            // A stored value is kept only if it is a valid email; for example a stored URL yields
            // an empty field.
            String emailId = Utility.isEmailAddressValid(eachShowTellOptions.getCallToActionURL()) ? eachShowTellOptions.getCallToActionURL() : "";
            mBinding.callToActionURLEditText.setText(emailId);
            mBinding.whatsAppMobileNoEditText.setText("");
            mBinding.callToActionLabel.setText(activity.getString(R.string.enter_email));
            mBinding.callToActionWhatsAppView.setVisibility(View.GONE);
            mBinding.callToActionURLEditText.setVisibility(View.VISIBLE);
            mBinding.callToActionURLEditText.setHint(R.string.signup_email_hint);
            mBinding.callToActionURLEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            // A stored value is kept only if it is a valid URL; for example a stored phone number
            // yields an empty field.
            String url = Utility.isValidUrl(eachShowTellOptions.getCallToActionURL()) ? eachShowTellOptions.getCallToActionURL() : "";
            mBinding.callToActionURLEditText.setText(url);
            mBinding.whatsAppMobileNoEditText.setText("");
            mBinding.callToActionLabel.setText(activity.getString(R.string.enter_url));
            mBinding.callToActionWhatsAppView.setVisibility(View.GONE);
            mBinding.callToActionURLEditText.setVisibility(View.VISIBLE);
            mBinding.callToActionURLEditText.setHint(R.string.call_to_action_url_text);
            mBinding.callToActionURLEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        }
    }


    /**
     * Returns the list index plus one for a case-insensitive match, else 0. Example: options
     * [Visit, Email Me, Call Now] with selectedOption "email me" gives 2, and "Shop" gives 0.
     */
    private int getSelectedCallToActionPosition(String selectedOption) {
        int position = 0;
        List<String> options = ShowAndTell.getInstance().getCallToActionsOptions();
        for (int i = 0; i < options.size(); i++) {
            if (selectedOption.equalsIgnoreCase(options.get(i))) {
                position = i + 1;
                break;
            }
        }
        return position;
    }

    /**
     * status is the requested new state. Turning protection on needs a business login, and content
     * protection also needs it enabled on the account; otherwise the toggle is reset to off and an
     * alert shown. Turning off skips these checks and goes straight to confirmation.
     */
    private void handleContentSecurityChanges(boolean status, boolean isEndPointProtect) {
        if (status) {
            LoginResponse.LoginData loginUserData = ShowAndTell.getInstance().getLoginInfo();
            if (loginUserData != null && loginUserData.isBusinessUser()) {
                if (isEndPointProtect) {
                    doEndPointProtectChanges(true);
                } else {
                    if (loginUserData.getAccountDetails().isCpEnabled()) {
                        doContentSecurityChanges(true);
                    } else {
                        mBinding.toggleUnoSecurityBtn.setChecked(false);
                        activity.displayJustAlertDialog(activity, activity.getString(R.string.cp_disabled_message));
                    }
                }

            } else {
                if (isEndPointProtect) {
                    mBinding.toggleEndPointProtectBtn.setChecked(false);
                } else {
                    mBinding.toggleUnoSecurityBtn.setChecked(false);
                }
                activity.displayJustAlertDialog(activity, activity.getString(R.string.cp_disabled_message));
            }
        } else {
            if (isEndPointProtect) {
                doEndPointProtectChanges(false);
            } else {
                doContentSecurityChanges(false);
            }
        }
    }

    /**
     * Yes starts the update. No puts the toggle back to its previous state (!status) because the
     * click has already flipped it.
     */
    private void doContentSecurityChanges(boolean status) {
        activity.displayAlertDialog(activity, activity.getString(R.string.cp_alert_message, status ? activity.getString(R.string.activate).toLowerCase() : activity.getString(R.string.deactivate).toLowerCase()), activity.getString(R.string.yes), activity.getString(R.string.no),
                (dialogInterface, i) -> updateContentProtectionInfo(status), (dialog, which) -> {
                    mBinding.toggleUnoSecurityBtn.setChecked(!status);
                    dialog.cancel();
                });
    }

    /**
     * Same confirm pattern as content protection, but Yes sends the endpoint-protection request.
     */
    private void doEndPointProtectChanges(boolean status) {
        activity.displayAlertDialog(activity, activity.getString(R.string.endpoint_alert_message, status ? activity.getString(R.string.activate).toLowerCase() : activity.getString(R.string.deactivate).toLowerCase()), activity.getString(R.string.yes), activity.getString(R.string.no),
                (dialogInterface, i) -> {
                    toggleEndpointProtect(status);
                }, (dialog, which) -> {
                    mBinding.toggleEndPointProtectBtn.setChecked(!status);
                    dialog.cancel();
                });
    }

    /**
     * Enabling with no stored key first generates one and saves it through updateSaveKey, which
     * also activates. Otherwise only the active flag is toggled.
     */
    private void updateContentProtectionInfo(boolean status) {
        if (status) {
            if (!Utility.isValidString(eachShowTellOptions.getKey())) {
                String key = eachShowTellOptions.generateKey();
                updateSaveKey(key);
            } else {
                activateDeactivateCP(true);
            }
        } else {
            activateDeactivateCP(false);
        }

    }

    /**
     * The generated key is written into the model only after the server accepts it; on failure the
     * model keeps no key and the toggle returns to off.
     */
    private void updateSaveKey(String key) {
        showProgressBar(activity.getString(R.string.cp_toggle_msg, activity.getString(R.string.activating)));
        RequestParams requestParams = new RequestParams();
        requestParams.put("sntId", sntId);
        requestParams.put("cpKey", key);
        // The true flag separates this key-saving call from the plain toggle in
        // activateDeactivateCP, which passes false.
        ShowTellRequest.getInstance(activity).saveKeyAndToggleCP(requestParams, true, new Callback() {
            @Override
            public void onSuccess(Object response) {
                eachShowTellOptions.setKey(key);
                // The progress bar stays up for the two-second delay until updateUIForSuccess
                // hides it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateUIForSuccess(true, false);
                    }
                }, 2000);
            }

            @Override
            public void onFailure(String errorMsg) {
                mBinding.toggleUnoSecurityBtn.setChecked(false);
                displayToast(activity.getString(R.string.cp_toggle_error_msg, activity.getString(R.string.activate)));
                hideProgressBar();
            }
        });
    }

    /**
     * Sends the requested state as "eppEnabled". Failure puts the toggle back to the opposite of
     * the requested state, and success commits it after two seconds.
     */
    private void toggleEndpointProtect(boolean status) {
        showProgressBar(activity.getString(R.string.endpoint_toggle_msg, status ? activity.getString(R.string.activating) : activity.getString(R.string.deactivating)));
        RequestParams requestParams = new RequestParams();
        requestParams.put("sntId", sntId);
        requestParams.put("eppEnabled", Boolean.valueOf(status));
        ShowTellRequest.getInstance(activity).endpointProtection(requestParams, new Callback() {
            @Override
            public void onSuccess(Object response) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateUIForSuccess(status, true);
                    }
                }, 2000);
            }

            @Override
            public void onFailure(String errorMsg) {
                mBinding.toggleEndPointProtectBtn.setChecked(!status);
                displayToast(activity.getString(R.string.cp_toggle_error_msg, status ? activity.getString(R.string.activate) : activity.getString(R.string.deactivate)));
                hideProgressBar();
            }
        });
    }

    /**
     * isEPP selects which toggle and model flag to update. This is the only place either flag
     * changes, so the model tracks what the server accepted.
     */
    private void updateUIForSuccess(boolean status, boolean isEPP) {
        if (isEPP) {
            mBinding.toggleEndPointProtectBtn.setChecked(status);
            eachShowTellOptions.setEppEnabled(status);
            displayToast(activity.getString(R.string.epp_toggle_success_msg, status ? activity.getString(R.string.activated) : activity.getString(R.string.deactivated)));
        } else {
            mBinding.toggleUnoSecurityBtn.setChecked(status);
            eachShowTellOptions.setCpEnabled(status);
            displayToast(activity.getString(R.string.cp_toggle_success_msg, status ? activity.getString(R.string.activated) : activity.getString(R.string.deactivated)));
        }
        hideProgressBar();
    }

    /**
     * Sends the requested state as "active" without a key. Failure hides progress first and then
     * reverts the toggle, unlike updateSaveKey, which reverts first.
     */
    private void activateDeactivateCP(boolean status) {
        showProgressBar(activity.getString(R.string.cp_toggle_msg, status ? activity.getString(R.string.activating) : activity.getString(R.string.deactivating)));
        RequestParams requestParams = new RequestParams();
        requestParams.put("sntId", sntId);
        requestParams.put("active", Boolean.valueOf(status));
        ShowTellRequest.getInstance(activity).saveKeyAndToggleCP(requestParams, false, new Callback() {
            @Override
            public void onSuccess(Object response) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateUIForSuccess(status, false);
                    }
                }, 2000);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideProgressBar();
                mBinding.toggleUnoSecurityBtn.setChecked(!status);
                displayToast(activity.getString(R.string.cp_toggle_error_msg, status ? activity.getString(R.string.activate) : activity.getString(R.string.deactivate)));
            }
        });
    }

    private void showProgressBar(String msg) {
        activity.showProgressBar(msg);
    }

    private void hideProgressBar() {
        activity.hideProgressBar();
    }

    private void displayToast(String msg) {
        activity.displayShortToast(msg);
    }

    /**
     * Writes categories, tags, type, call-to-action value and PIN from the widgets into the model
     * and returns that same object, not a copy.
     */
    public EachShowTellOptions getUpdatedOptions() {
        eachShowTellOptions.setCategories(this.categoryMenuView.getSelectedCategories());
        eachShowTellOptions.setHashTags(getSelectedHashTags());
        eachShowTellOptions.setSelectedCTAType(eachShowTellOptions.getCallToActionType());
        // Phone-style types read the number from the country picker, with a plus prefix; all
        // others read the trimmed URL or email text.
        if (eachShowTellOptions.isWhatsAppOrSMS()) {
            eachShowTellOptions.setCallToActionURL(mBinding.countryPicker.getFullNumberWithPlus());
        } else {
            eachShowTellOptions.setCallToActionURL(mBinding.callToActionURLEditText.getText().toString().trim());
        }
        eachShowTellOptions.setPin(mBinding.showTellPasswordEditText.getText().toString().trim());
        return eachShowTellOptions;
    }

    /**
     * Returns the tag texts in view order, each already '#'-prefixed and free of spaces when added
     * through validateAndAddTag.
     */
    private String[] getSelectedHashTags() {
        List<String> hashTagStrings = new ArrayList<>();
        List<Tag> list = mBinding.tagview.getTags();
        for (Tag tag : list) {
            hashTagStrings.add(tag.text);
        }
        return hashTagStrings.toArray(new String[hashTagStrings.size()]);
    }

    /**
     * Wraps each stored string in a styled tag without the '#' and space normalisation that typed
     * tags get.
     */
    private List<Tag> getHashTagsFromString(String[] hashTags) {
        List<Tag> tags = new ArrayList<>();
        for (String hashTag : hashTags) {
            Tag tag = createNewTag(hashTag);
            tags.add(tag);
        }
        return tags;
    }

    /**
     * Fills one instance step by step; build returns that same instance each time it is called.
     */
    public static class Builder {
        private ShowTellOptionsView showTellOptionsView;

        public Builder(ShowTellBaseActivity activity, boolean isForCreate) {
            showTellOptionsView = new ShowTellOptionsView(activity, isForCreate);
        }

        /**
         * Required: nearly every method reads the binding.
         */
        public Builder setView(EachShowtellSegmentViewBinding binding) {
            showTellOptionsView.mBinding = binding;
            return this;
        }

        public Builder setEachShowTellOptions(EachShowTellOptions eachShowTellOptions) {
            showTellOptionsView.eachShowTellOptions = eachShowTellOptions;
            return this;
        }

        /**
         * Stores the item id used in every security request and hands back the configured view,
         * which still needs initialiseOptionsView.
         */
        public ShowTellOptionsView build(String sntId) {
            showTellOptionsView.sntId = sntId;
            return showTellOptionsView;
        }
    }
}
