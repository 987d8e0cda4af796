/*
 * Wraps Google sign-in and Twitter sharing behind a singleton that initialise creates once and
 * getInstance returns, null before that. The constructor configures Google sign-in to request an
 * ID token for the app's web client id, along with profile and email, and initializes Twitter.
 * doGoogleLogin hands the sign-in intent to LoginActivity, which reports back through a listener.
 * A successful account is cached and turned into request parameters: a JSON user record, the push
 * token from ShowAndTell and the app version. isLoggedInWithGoogle and isGoogleLoginExpired
 * refresh the cached account from the last signed-in one, and ShowAndTell.logOut calls
 * doSocialLogout.
 */
package com.elvobex.showandtell.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.JsonObject;
import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.EachST;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.URL;

public class SocialLogin {

    private static SocialLogin socialLogin;
    public static final int GOOGLE_SIGN_IN = 9001;
    private GoogleSignInClient googleSignInClient;
    private GoogleSignInAccount googleSignInAccount;

    private Context context;

    /**
     * Later calls with another context are ignored.
     */
    public static void initialise(Context context) {
        if (socialLogin == null) {
            socialLogin = new SocialLogin(context);
        }
    }

    public static SocialLogin getInstance() {
        return socialLogin;
    }

    public interface FacebookLoginListener {
        void onFacebookLoginSuccess(Object fbResponse);

        void onFacebookLoginFailure(Object error);
    }

    public interface GoogleLoginListener {
        void onGoogleLoginSuccess(Object googleSignInAccount);

        void onGoogleLoginFailure(Object error);
    }

    private class FacebookGraphResponse {

        String birthday;
        String email;
        String first_name;
        String last_name;
        String id;
        String gender;

        public String getBirthday() {
            return birthday;
        }

        public String getEmail() {
            return email;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getId() {
            return id;
        }

        public String getGender() {
            return gender;
        }
    }

    public SocialLogin(Context context) {
        this.context = context;

        //Google Initialise
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.web_client_id))
                .requestProfile()
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(context, gso);

        //Twitter Initialise
        Twitter.initialize(context);
    }

    public boolean isLoggedInWithGoogle() {
        googleSignInAccount = GoogleSignIn.getLastSignedInAccount(context);
        return googleSignInAccount != null;
    }

    /**
     * A missing account counts as expired, so this returns true both when no one has signed in and
     * when the stored account has expired.
     */
    public boolean isGoogleLoginExpired() {
        googleSignInAccount = GoogleSignIn.getLastSignedInAccount(context);
        return googleSignInAccount != null ? googleSignInAccount.isExpired() : true;
    }

    /**
     * Signs out of Google only; the returned task is not waited on.
     */
    public void doSocialLogout() {
        if (googleSignInClient != null) {
            googleSignInClient.signOut();
        }
    }

    public void setGoogleSignInAccount(GoogleSignInAccount googleSignInAccount) {
        this.googleSignInAccount = googleSignInAccount;
    }

    /**
     * The activity must be a LoginActivity or the cast throws. When offline, the listener fails at
     * once with the connection message and no sign-in starts. On success the caller's listener
     * receives RequestParams built from the account rather than the account itself; on failure the
     * cached account is cleared.
     */
    public void doGoogleLogin(final Activity activity, final GoogleLoginListener googleLoginListener) {
        if (Utility.isConnectedToInternet(activity)) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            ((LoginActivity) activity).googleSignIn(signInIntent, new GoogleLoginListener() {
                @Override
                public void onGoogleLoginSuccess(Object googleSignInAccount) {
                    setGoogleSignInAccount((GoogleSignInAccount) googleSignInAccount);
                    googleLoginListener.onGoogleLoginSuccess(getGoogleSignInParams((GoogleSignInAccount) googleSignInAccount));
                }

                @Override
                public void onGoogleLoginFailure(Object error) {
                    setGoogleSignInAccount(null);
                    googleLoginListener.onGoogleLoginFailure(error);
                }
            });
        } else {
            googleLoginListener.onGoogleLoginFailure(activity.getString(R.string.error_internet_connect));
        }
    }

    private RequestParams getGoogleSignInParams(GoogleSignInAccount googleSignInAccount) {
        if (googleSignInAccount != null) {
            RequestParams loginParams = new RequestParams();
            loginParams.put("socialSiteUserInfo", getGoogleLoginInfo(googleSignInAccount));
            // Requires ShowAndTell to exist already, since its getInstance() returns null before
            // that.
            loginParams.put("deviceToken", ShowAndTell.getInstance().getPushNotifyToken());
            loginParams.put("appLoginVersion", Utility.getAppVersion(context));
            return loginParams;
        }

        return null;
    }

    /**
     * Any exception while building the object makes the whole result null.
     */
    private JsonObject getGoogleLoginInfo(GoogleSignInAccount googleSignInAccount) {
        // A missing photo URL is added as a JSON null rather than left out.
        if (googleSignInAccount != null) {
            try {
                JsonObject loginInfo = new JsonObject();
                loginInfo.addProperty("username", googleSignInAccount.getDisplayName());
                loginInfo.addProperty("firstName", googleSignInAccount.getGivenName());
                loginInfo.addProperty("lastName", googleSignInAccount.getFamilyName());
                loginInfo.addProperty("email", googleSignInAccount.getEmail());
                loginInfo.addProperty("type", "google");
                loginInfo.addProperty("socialId", googleSignInAccount.getId());
                loginInfo.addProperty("profilePic", googleSignInAccount.getPhotoUrl() != null ? googleSignInAccount.getPhotoUrl().toString() : null);

                return loginInfo;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void shareViaTwitter(EachST eachST) {
        try {
            // The title resource is formatted with an empty string as its argument. A null or
            // malformed short URL throws, the exception is caught, and nothing is shared.
            final TweetComposer.Builder builder = new TweetComposer.Builder(context)
                    .text(context.getString(R.string.share_social_title, ""))
                    .url(new URL(eachST.getShortenUrl()));
            // FLAG_ACTIVITY_NEW_TASK is added because the stored context may not be an activity,
            // and starting an activity from a non-activity context requires it.
            context.startActivity(builder.createIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
