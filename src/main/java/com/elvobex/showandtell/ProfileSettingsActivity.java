/*
 * Shows and edits the signed-in user's profile. On creation it asks the server for fresh user info
 * when online, then fills the fields from the login data cached in ShowAndTell, whether that
 * request succeeds or fails. The toolbar Edit action switches an edit mode that enables the name
 * fields and shows the save footer, photo icon and delete/reset controls. Saving checks the names,
 * sends them as one JSON "userinfo" parameter and, on success, writes the trimmed names back to
 * ShowAndTell. Photo removal and account deletion each need a yes/no dialog first; a successful
 * deletion logs out and restarts at the login screen.
 */
package com.elvobex.showandtell;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.databinding.ProfileSettingsActivityBinding;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.SpecialCharWatcher;
import com.elvobex.showandtell.utilities.Utility;
import com.squareup.picasso.Picasso;

/**
 * Relies on the base activity for mBinding, the toolbar action, progress bar, toasts, dialogs and
 * photo selection; the layout and toolbar ids it needs come from the two overrides at the end.
 */
public class ProfileSettingsActivity extends ShowTellBaseActivity<ProfileSettingsActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Loading starts before the Edit action is registered, but bindData is what enables that
        // action, so it stays inactive until profile data has been bound.
        setToolBarTitle(getString(R.string.profile_settings));

        // Initialise
        getLatestUserInfo();

        // set edit click listener
        setRightOnClickListener(getString(R.string.edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toggleEditMode(v);
            }
        });
    }

    /**
     * Both callbacks bind whatever ShowAndTell holds at that moment, so a failed refresh still
     * shows the last known profile. When offline the cache is bound at once and no progress bar is
     * shown. The special-character watchers are attached in every case, after the bind is
     * requested.
     */
    private void getLatestUserInfo() {

        // Get profile data from server
        if (Utility.isConnectedToInternet(this)) {

            showProgressBar(getString(R.string.profile_refresh_text));
            ShowTellRequest.getInstance(this).getUserInfo(new Callback() {
                @Override
                public void onSuccess(Object result) {

                    bindData(ShowAndTell.getInstance().getLoginInfo());
                    hideProgressBar();
                }

                @Override
                public void onFailure(String msg) {

                    bindData(ShowAndTell.getInstance().getLoginInfo());
                    hideProgressBar();
                }
            });
        } else {

            bindData(ShowAndTell.getInstance().getLoginInfo());
        }

        mBinding.settingsFirstNameEditText.addTextChangedListener(new SpecialCharWatcher(this, mBinding.settingsFirstNameEditText, false));
        mBinding.settingsLastNameEditText.addTextChangedListener(new SpecialCharWatcher(this, mBinding.settingsLastNameEditText, false));
    }

    /**
     * Each call inverts the current state, so the layout's starting visibility decides which state
     * is edit mode. The remove-photo link is hidden if it is showing; otherwise it appears only
     * when a custom photo URL exists. For example, entering edit mode with no stored URL leaves
     * the link hidden.
     */
    public void toggleEditMode(View v) {

        mBinding.footerLayout.setVisibility(mBinding.footerLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        mBinding.addPicIcon.setVisibility(mBinding.addPicIcon.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        mBinding.settingsFirstNameEditText.setEnabled(!mBinding.settingsFirstNameEditText.isEnabled());
        mBinding.settingsLastNameEditText.setEnabled(!mBinding.settingsLastNameEditText.isEnabled());
        mBinding.deleteResetView.setVisibility(mBinding.deleteResetView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if(mBinding.removePhotoTextView.getVisibility() == View.VISIBLE)
            mBinding.removePhotoTextView.setVisibility(View.GONE);
        else
            checkAndEnableRemovePhoto();
    }

    /**
     * A null login or user object returns early, which leaves the fields empty and the Edit action
     * inactive.
     */
    private void bindData(LoginResponse.LoginData loginInfo) {

        if (loginInfo == null || loginInfo.getUserInfo() == null) {
            return;
        }

        mBinding.settingsFirstNameEditText.setText(loginInfo.getUserInfo().getFirstName());
        mBinding.settingsLastNameEditText.setText(loginInfo.getUserInfo().getLastName());
        mBinding.settingsMobNoEditText.setText(loginInfo.getUserInfo().getMobileNumber());
        mBinding.settingsEmailIdEditText.setText(loginInfo.getUserInfo().getEmailId());

        // User profile picture
        updateProfilePhotoToViews(mBinding.settingsProfilePic);

        // Social Icon
        if(loginInfo.isSocialLogin() && Utility.isValidString(loginInfo.getSocialType())){

            // Any social type that is not Google gets the Facebook icon. Social users have no
            // reset-password button or mobile field; in the non-social branch the icon and reset
            // button keep their layout visibility.
            mBinding.socialIcon.setImageResource(loginInfo.isGoogleUser() ? R.drawable.google_login : R.drawable.facebook_login);
            mBinding.socialIcon.setVisibility(View.VISIBLE);
            mBinding.resetPasswordBtn.setVisibility(View.GONE);
            mBinding.profileMobileNoLabel.setVisibility(View.GONE);
            mBinding.settingsMobNoEditText.setVisibility(View.GONE);
        } else{
            // Mobile Number
            mBinding.profileMobileNoLabel.setVisibility(View.VISIBLE);
            mBinding.settingsMobNoEditText.setVisibility(View.VISIBLE);
        }

        // The Edit action is enabled only after real data has been bound, so the user cannot edit
        // an empty form.
        enableRightTextAction(true);
    }

    /**
     * Visibility follows only whether ShowAndTell holds a non-empty profile picture URL; the
     * callers use it after a photo is chosen, after one is removed, and when edit mode opens.
     */
    private void checkAndEnableRemovePhoto(){

        // Remove photo text based on custom photo
        mBinding.removePhotoTextView.setVisibility(Utility.isValidString(ShowAndTell.getInstance().getUserProfilePicUrl()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The chosen photo is shown in settingsProfilePic by the base class. On success the remove
     * link is checked again so it shows once a picture URL is stored.
     */
    public void onClickOfPhotoEdit(View v) {

        selectPhoto(new Callback() {
            @Override
            public void onSuccess(Object result) {

                updateProfileUpdateStatus(true);
                checkAndEnableRemovePhoto();
            }

            @Override
            public void onFailure(String msg) {

                updateProfileUpdateStatus(false);
            }
        }, mBinding.settingsProfilePic);
    }

    public void onClickOfSaveProfileDetails(View view) {

        updateProfileDetails();
    }

    /**
     * A null result means a name failed validation; the field already shows its error and has
     * focus, so no request is sent.
     */
    private void updateProfileDetails() {

        // Request Params
        RequestParams params = getRequestParams();

        if (params == null) {

            return;
        }

        showProgressBar(getString(R.string.profile_update_text));
        ShowTellRequest.getInstance(this).updateUserProfile(params, new Callback() {
            @Override
            public void onSuccess(Object result) {

                // Only the two names are written back to the cache, trimmed in the same way as the
                // request, so the mobile and email values stay as they were loaded.
                hideProgressBar();
                // update saved info
                ShowAndTell.getInstance().updateProfileDetails(mBinding.settingsFirstNameEditText.getText().toString().trim(),
                        mBinding.settingsLastNameEditText.getText().toString().trim());
                displayShortToast(getString(R.string.profile_update_success_text));
            }

            @Override
            public void onFailure(String msg) {

                hideProgressBar();
                displayShortToast(msg);
            }
        });
    }

    public void removePhoto(View v){

        displayAlertDialog(this, getString(R.string.alert_profile_photo_remove),
                getString(R.string.yes), getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Start Removing Photo
                        startRemovingPhoto();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
    }

    /**
     * Removal is sent as uploadProfilePhoto with a null photo.
     */
    private void startRemovingPhoto(){

        showProgressBar(getString(R.string.process_remove_photo));
        ShowTellRequest.getInstance(this).uploadProfilePhoto(null, new Callback() {
            @Override
            public void onSuccess(Object result) {

                hideProgressBar();
                displayShortToast(getString(R.string.success_remove_photo_text));
                // Clear the user profile photo
                ShowAndTell.getInstance().clearProfilePicture();
                checkAndEnableRemovePhoto();
                Picasso.get().load(R.drawable.user_image).placeholder(R.drawable.user_image).into(mBinding.settingsProfilePic);
            }

            @Override
            public void onFailure(String msg) {

                hideProgressBar();
                displayShortToast(getString(R.string.error_remove_photo));
            }
        });
    }

    /**
     * Validation runs in a fixed order: first name validity, first name length, then the same two
     * checks for the last name. Both length checks use the first_last_name_count limit, which also
     * fills the error message. The first failure sets the error, moves focus to that field and
     * returns null, so later fields are not checked.
     */
    private RequestParams getRequestParams() {

        // first name validation
        if (!Utility.isValid(mBinding.settingsFirstNameEditText)) {

            mBinding.settingsFirstNameEditText.setError(getString(R.string.error_valid_first_name));
            mBinding.settingsFirstNameEditText.requestFocus();
            return null;
        } else if (!Utility.hasValidCount(mBinding.settingsFirstNameEditText, getResources().getInteger(R.integer.first_last_name_count))) {

            mBinding.settingsFirstNameEditText.setError(getString(R.string.count_error_text, getResources().getInteger(R.integer.first_last_name_count)));
            mBinding.settingsFirstNameEditText.requestFocus();
            return null;
        }

        // last name validation
        if (!Utility.isValid(mBinding.settingsLastNameEditText)) {

            mBinding.settingsLastNameEditText.setError(getString(R.string.error_valid_last_name));
            mBinding.settingsLastNameEditText.requestFocus();
            return null;
        } else if (!Utility.hasValidCount(mBinding.settingsLastNameEditText, getResources().getInteger(R.integer.first_last_name_count))) {

            mBinding.settingsLastNameEditText.setError(getString(R.string.count_error_text, getResources().getInteger(R.integer.first_last_name_count)));
            mBinding.settingsLastNameEditText.requestFocus();
            return null;
        }

        // Add Update Info Params
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("firstName", mBinding.settingsFirstNameEditText.getText().toString().trim());
        userInfo.addProperty("lastName", mBinding.settingsLastNameEditText.getText().toString().trim());
        userInfo.addProperty("mobile", mBinding.settingsMobNoEditText.getText().toString().trim());
        userInfo.addProperty("email", mBinding.settingsEmailIdEditText.getText().toString().trim());
        // The username sent is the email field's text, the same value as "email".
        userInfo.addProperty("username", mBinding.settingsEmailIdEditText.getText().toString().trim());
        RequestParams params = new RequestParams();
        // The whole object is sent as one string parameter rather than as separate form fields.
        params.put("userinfo", userInfo.toString());
        return params;
    }

    public void resetPassword(View v) {

        // Launch Reset Password
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }

    /**
     * Deletion starts only from the dialog's yes button; no just closes the dialog.
     */
    public void deleteAccount(View v) {

        // Show Delete Alert
        displayAlertDialog(this, getString(R.string.alert_delete_account_text), getString(R.string.yes),
                getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Start Deleting Account
                        startDeletingAccount();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
    }

    /**
     * The account is identified only by the trimmed text of the email field.
     */
    private void startDeletingAccount() {

        // Show Progress Bar
        showProgressBar(getString(R.string.progress_delete_acc_text));

        // Request Params
        RequestParams params = new RequestParams();
        params.put("email", mBinding.settingsEmailIdEditText.getText().toString().trim());

        // Delete account request
        ShowTellRequest.getInstance(this).deleteAccount(params, new Callback() {
            @Override
            public void onSuccess(Object result) {

                // Show Success Message
                displayShortToast(getString(R.string.account_delete_success_error));
                // Reset App User
                ShowAndTell.getInstance().logOut();
                // Hide Progress
                hideProgressBar();
                // Launch Login Page
                startActivity(new Intent(ProfileSettingsActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // Also finishes this activity directly once the login screen has been started.
                finish();
            }

            @Override
            public void onFailure(String msg) {

                // Hide Progress Bar
                hideProgressBar();
                // Show Error Message
                displayShortToast(msg);
            }
        });
    }

    /**
     * Supplies the layout that the base activity inflates into mBinding.
     */
    @Override
    public int getActivityLayout() {

        return R.layout.activity_profile_settings;
    }

    /**
     * Tells the base activity which view in that layout is the toolbar whose title and right-hand
     * action this screen sets.
     */
    @Override
    public int getToolbarViewId() {

        return R.id.commonToolBar;
    }
}
