/*
 * Logs in through LoginActivity and checks which screen opens next, what ShowAndTell stores and
 * which tokens StandInServer holds. The first test covers a first login, which opens HelpActivity
 * and saves the profile photo locally, and a later login that goes straight to HomeActivity. The
 * second runs every refused input on one screen. The third goes through the Google sign-in
 * activity, first cancelled and then completed.
 */
package com.elvobex.showandtell.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.elvobex.showandtell.HelpActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.LoginResponse;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import standin.server.Api;
import standin.server.StandInServer;

/** Log in with e-mail and password, or with Google. */
public class LoginTest extends AccountSupport {

    @Test
    public void firstLoginShowsHelpAndKeepsThePhotoLaterOnesGoHome() throws Exception {
        Api.User user = account(EMAIL, PASSWORD, "+12025550123");
        // The content of these bytes does not matter; they only need to come back unchanged in the
        // saved photo file.
        user.pic = new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        LoginActivity login = start();
        // Spaces around the address must not stop the login.
        logIn(login, " " + EMAIL + " ", PASSWORD);
        Intent next = nextStarted(login);
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        // A first login opens HelpActivity with isFromRegister set to true.
        assertTrue(next.getBooleanExtra("isFromRegister", false));
        assertTrue(login.isFinishing());
        LoginResponse.LoginData stored = ShowAndTell.getInstance().getLoginInfo();
        assertEquals(EMAIL, stored.getUserInfo().getEmailId());
        // The access token kept on the device must be one that the server issued and still holds.
        assertTrue(StandInServer.tokens().containsKey(stored.getToken().getAccessToken()));
        // The photo arrives after the next screen has been started, so the test waits for its
        // local path before reading the file.
        idleUntil(() -> ShowAndTell.getInstance().getLoginInfo().getUserInfo().getLocalProfilePic() != null);
        File photo = new File(ShowAndTell.getInstance().getUserProfilePicUrl());
        assertArrayEquals(user.pic, Files.readAllBytes(photo.toPath()));

        // Logged out later, the next login (with the keyboard's Go) goes straight home.
        ShowAndTell.getInstance().logOut();
        LoginActivity again = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        again.mBinding.loginUsernameEditText.setText(EMAIL);
        again.mBinding.loginPasswordEditText.setText(PASSWORD);
        // Pressing Go on the password field submits, just as the login button does.
        again.mBinding.loginPasswordEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void refusesAnEmptyOrBadEmailAnEmptyPasswordAndAWrongOne() {
        account(EMAIL, PASSWORD, "+12025550123");
        LoginActivity login = start();
        String badMail = login.getString(R.string.error_valid_mail);
        // A blank address, one with no domain and one containing a space all give the same e-mail
        // error; the error is cleared each round so that a leftover error cannot pass the check.
        for (String email : new String[]{"  ", "ann.lee@", "ann lee@example.com"}) {
            login.mBinding.loginUsernameEditText.setError(null);
            logIn(login, email, PASSWORD);
            assertEquals(badMail, error(login.mBinding.loginUsernameEditText));
        }
        logIn(login, EMAIL, "");
        assertEquals(login.getString(R.string.error_valid_password_old), error(login.mBinding.loginPasswordEditText));
        // None of the refused inputs reached a successful login, so no token exists.
        assertTrue(StandInServer.tokens().isEmpty());

        logIn(login, EMAIL, "Tulip#2025");
        idleUntil(() -> login.getString(R.string.unauthorised_access_error).equals(toast()));
        // A wrong password is refused by the server: no screen is started and no login is stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(ShowAndTell.getInstance().getLoginInfo());
    }

    @Test
    public void logsInWithGoogleThroughTheSignInScreen() {
        LoginActivity login = start();
        tap(login, login.getString(R.string.la_google_login));
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        // A cancelled sign-in result only shows a toast.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(login.getString(R.string.sign_cancelled), toast());

        tap(login, login.getString(R.string.la_google_login));
        signIn = shadowOf(login).getNextStartedActivityForResult();
        // The Google sign-in screen is built from the intent that LoginActivity started, and its
        // Continue button is pressed; this produces the result code and intent handed back below.
        GoogleSignInActivity chooser = Robolectric.buildActivity(GoogleSignInActivity.class, signIn.intent).setup().get();
        tap(chooser, "Continue");
        // Clearing the queue means nextStarted() below can only see what LoginActivity starts
        // after it receives the result.
        shadowOf(login).clearNextStartedActivities();
        shadowOf(login).receiveResult(signIn.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(HelpActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A Google login creates a server account keyed by the Google address, with the social
        // type and id recorded.
        Api.User user = StandInServer.users().get(GoogleSignInActivity.accountEmail);
        assertEquals("google", user.socialType);
        assertEquals(GoogleSignInActivity.accountId, user.socialId);
        LoginResponse.LoginData stored = ShowAndTell.getInstance().getLoginInfo();
        assertEquals("google", stored.getSocialType());
        assertTrue(StandInServer.tokens().containsKey(stored.getToken().getAccessToken()));
    }
}
