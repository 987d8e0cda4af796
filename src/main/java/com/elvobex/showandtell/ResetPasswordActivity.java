package com.elvobex.showandtell;

import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.databinding.ResetPasswordActivityBinding;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.Utility;

/**
 * This is the Reset Password Screen
 *
 * We will be triggering an API call to update the password details
 */
public class ResetPasswordActivity extends ShowTellBaseActivity<ResetPasswordActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getString(R.string.reset_password));
    }

    /**
     * Cancel for reset
     * Go back from this screen
     */
    public void cancelReset(View view){
        onBackPressed();
    }

    /**
     * Update the password details of the user
     */
    public void onClickOfResetPassword(View view){
        updateProfileDetails();
    }

    /**
     * This is a API call to update the password details of user
     */
    private void updateProfileDetails(){
        RequestParams requestParams = getRequestParams();
        // A null result means validation failed and the matching error is already shown, so no
        // request is sent.
        if(requestParams != null){
            showProgressBar(getString(R.string.reset_password_progress));
            ShowTellRequest.getInstance(this).resetPassword(requestParams, new Callback() {
                @Override
                public void onSuccess(Object object) {
                    hideProgressBar();
                    displayShortToast(getString(R.string.reset_password_success));
                    // After a successful reset the screen closes itself. On failure the user stays
                    // here with the server message.
                    onBackPressed();
                }

                @Override
                public void onFailure(String message) {
                    hideProgressBar();
                    displayShortToast(message);
                }
            });
        }

    }

    /**
     * This is to perform validation for the input details of password
     * @return the request params, or null if the input is not valid
     */
    private RequestParams getRequestParams(){
        // The checks run in order and stop at the first failure, so only one field gets an error
        // and focus at a time.
        if(!Utility.isValidString(mBinding.oldPasswordEditText.getText().toString())){
            mBinding.oldPasswordEditText.setError(getString(R.string.error_old_password));
            mBinding.oldPasswordEditText.requestFocus();
            return null;
        }else if(!Utility.isValidPasswordWithPolicy(mBinding.newPasswordEditText)){
            mBinding.newPasswordEditText.setError(getString(R.string.error_valid_password));
            mBinding.newPasswordEditText.requestFocus();
            return null;
        }else if(!Utility.checkConfirmPassword(mBinding.confirmPasswordEditText,mBinding.newPasswordEditText)){
            mBinding.confirmPasswordEditText.setError(getString(R.string.error_confirm_password));
            mBinding.confirmPasswordEditText.requestFocus();
            return null;
        }else if(Utility.checkConfirmPassword(mBinding.oldPasswordEditText,mBinding.newPasswordEditText)){
            displayShortToast(getString(R.string.error_same_old_new_password_msg));
            return null;
        }
        RequestParams requestParams = new RequestParams();
        // Both passwords are trimmed before sending, so leading or trailing spaces are not part of
        // what is sent.
        requestParams.put("oldPassword",mBinding.oldPasswordEditText.getText().toString().trim());
        requestParams.put("newPassword",mBinding.newPasswordEditText.getText().toString().trim());
        return requestParams;
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }

}
