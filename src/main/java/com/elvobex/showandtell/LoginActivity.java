/*
 * Signs the user in with email and password, or with Google, which supplies ready-made request
 * parameters. getLoginRequestParams validates the fields and builds the request. registerLoginUser
 * sends it through ShowTellRequest, stores the returned login data in the ShowAndTell singleton,
 * and hands control to handleLoginSuccess. That method opens the preview screen when the activity
 * was started with a shortURL, the help screen on first sign-in, or the home screen otherwise, and
 * then finishes this activity.
 */
package com.elvobex.showandtell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.databinding.LoginActivityBinding;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.SocialLogin;
import com.elvobex.showandtell.utilities.Utility;

/**
 *
 * Login page handles login by :SocialMedia/NormalLogin
 *
 * 1) Validates the email address
 * 2) Request Params with email,password,deviceToken,appLoginVersion
 * 3) LoginSuccess -> stores the user info and opens the next screen
 *
 */
public class LoginActivity extends ShowTellBaseActivity<LoginActivityBinding> {
    /**
     * shortURL extra from the launching intent; when it is a valid string, a successful login
     * opens the preview for it instead of the normal next screen.
     */
    private String url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.login_text));
        url = getIntent().getStringExtra("shortURL");
        // Handles Enter Press to Login with Keyboards
        mBinding.loginPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyboard's Go action submits the form; null is passed because onClickOfLogin
                // does not use the view. Returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    hideKeyBoard();
                    onClickOfLogin(null);
                    return true;
                }
                return false;
            }
        });
    }
    // Reuse Register Activity for Forgot Password
    public void onClickOfForgotPassword(View view) {
        startActivity(new Intent(this, RegisterActivity.class).putExtra("isForForgotPassword", true));
    }

    public void onClickOfSignUp(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
    }
    public void onClickOfGoogleLogin(View view) {
        loginWithGoogle();
    }
    public void onClickOfFacebookLogin(View view) {
        loginWithFacebook();
    }

    // For Login with Email id and Not from Social Media and isLogin -> True
    public void onClickOfLogin(View view) {
        RequestParams requestParams = getLoginRequestParams();
        // A null result means validation failed and an error is already shown on a field.
        if (requestParams != null) {
            // Not social, and a login rather than a registration, so no social type is passed.
            registerLoginUser(false, true, null, requestParams);
        }
    }
    // Registers or logs in the user; the social type and flag are stored with the login data

    private void registerLoginUser(boolean isForSocialMedia, boolean isLogin, final String socialType, RequestParams requestParams) {
        // The register text is used only when the call is neither social nor a login; a Google
        // call (true, false) therefore shows the login text.
        showProgressBar(new StringBuilder().append(getString(!isForSocialMedia && !isLogin ? R.string.progress_text_register : R.string.progress_text_login)).append(getString(R.string.progress_text_wait)).toString());
        ShowTellRequest.getInstance(this).registerLoginUser(requestParams, isForSocialMedia, isLogin, new Callback() {
            @Override
            public void onSuccess(Object object) {
                LoginResponse.LoginData loginData = ((LoginResponse) object).getData();
                // The social type and flag are set on the LoginData before it is stored, so the
                // stored session records how the user signed in.
                loginData.setSocialType(socialType);
                loginData.setSocialLogin(isForSocialMedia);
                ShowAndTell.getInstance().setUserInfo(loginData);
                // handleLoginSuccess hides the progress bar and finishes this activity; the
                // profile picture download is then started with this activity as context.
                handleLoginSuccess();
                ShowAndTell.getInstance().downloadUserProfilePic(LoginActivity.this);
            }

            @Override
            public void onFailure(String message) {
                hideProgressBar();
                displayShortToast(message);
                // After a failed server login, the Google session is ended through SocialLogin as
                // well.
                if (isForSocialMedia) {
                    SocialLogin.getInstance().doSocialLogout();
                }
            }
        });
    }

    // On LoginSuccess -> goes to preview page using the shortURL, else to help once, else to home



    private void handleLoginSuccess() {
        if (Utility.isValidString(url)) {
            startActivity(new Intent(this, ShowTellPreviewActivity.class).putExtra("shortURL", url));
        } else {
            // The help flag is saved before the help screen opens, so help appears only on the
            // first successful login.
            if (!ShowAndTell.getInstance().isHelpDisplayed()) {
                ShowAndTell.getInstance().setHelpAsDisplayed(true);
                startActivity(new Intent(this, HelpActivity.class).putExtra("isFromRegister",true));
            } else {
                startActivity(new Intent(this, HomeActivity.class));
            }
        }
        hideProgressBar();
        // Finishing removes the login screen from the back stack.
        finish();
    }

    public void loginWithFacebook() {

    }


    // Google Login ->SocialLogin(RequestParams)


    public void loginWithGoogle() {
        SocialLogin.getInstance().doGoogleLogin(this, new SocialLogin.GoogleLoginListener() {
            @Override
            public void onGoogleLoginSuccess(Object object) {
                // Any result other than RequestParams is treated as a failure with the generic
                // Google error. Valid params are sent as a social request (isForSocialMedia true,
                // isLogin false) with social type "google".
                if (object instanceof RequestParams) {
                    registerLoginUser(true, false, "google", (RequestParams) object);
                } else {
                    onGoogleLoginFailure(getString(R.string.error_google_login));
                }
            }

            @Override
            public void onGoogleLoginFailure(Object object) {
                displayShortToast((String) object);
                SocialLogin.getInstance().doSocialLogout();
            }
        });
    }

    //LoginParams with UserName,Password,deviceToken,loginVersion; returns null and shows an error when input is invalid

    private RequestParams getLoginRequestParams() {
        // The username is trimmed and must be a non-empty, valid email address; otherwise the
        // field gets focus and an error, and null is returned.
        if (TextUtils.isEmpty(mBinding.loginUsernameEditText.getText().toString().trim()) || !Utility.isEmailAddressValid(mBinding.loginUsernameEditText.getText().toString().trim())) {
            mBinding.loginUsernameEditText.requestFocus();
            mBinding.loginUsernameEditText.setError(getString(R.string.error_valid_mail));
            return null;
        }
        // The password is checked as typed but trimmed when sent; for example, " abc " is
        // validated with its spaces and sent as "abc".
        if (!Utility.isValidString(mBinding.loginPasswordEditText.getText().toString())) {
            mBinding.loginPasswordEditText.requestFocus();
            mBinding.loginPasswordEditText.setError(getString(R.string.error_valid_password_old));
            return null;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("username", mBinding.loginUsernameEditText.getText().toString().trim());
        requestParams.put("password", mBinding.loginPasswordEditText.getText().toString().trim());
        // The push notification token and app version are sent along with the credentials.
        requestParams.put("deviceToken", ShowAndTell.getInstance().getPushNotifyToken());
        requestParams.put("appLoginVersion", Utility.getAppVersion(this));
        return requestParams;
    }




    @Override
    public int getActivityLayout() {
        return R.layout.activity_login;
    }

    @Override
    public int getToolbarViewId() {
        return R.id.commonToolBar;
    }


}
