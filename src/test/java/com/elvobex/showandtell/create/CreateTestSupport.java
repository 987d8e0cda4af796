package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import standin.server.Api;
import standin.server.StandInServer;

/**
 * The create flow's tests start from Home after a real login of a user the stand-in server
 * knows; photos, JPEGs and videos are real files, so graphics run natively.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class CreateTestSupport extends AppTestSupport {

    static final String EMAIL = "maker@example.com", PASSWORD = "secret1";

    static Api.User seedUser(boolean templateAuthor, int limit) {
        Api.User user = new Api.User();
        user.id = 700;
        user.code = "SNT700";
        user.email = user.username = EMAIL;
        user.password = PASSWORD;
        user.firstName = "Mia";
        user.templateAuthor = templateAuthor;
        user.limit = limit;
        StandInServer.users().put(EMAIL, user);
        return user;
    }

    /** Logs in through the login screen (the first login goes on to Help, later ones to Home) and opens Home. */
    static HomeActivity logInToHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.loginUsernameEditText.setText(EMAIL);
        login.mBinding.loginPasswordEditText.setText(PASSWORD);
        login.onClickOfLogin(null);
        nextStarted(login);
        return launch(new Intent(login, HomeActivity.class));
    }

    /** Home's centre button, then the bottom sheet's item with this title; the intent it starts. */
    static Intent create(HomeActivity home, String item) {
        ViewGroup bar = home.mBinding.home.homeMainLayout.SpaceNavigationView;
        findText(bar, "+").performClick();
        idleUntil(() -> true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        findText(sheet.getWindow().getDecorView(), item).performClick();
        return nextStarted(home);
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out at a phone's size now, as the next frame would. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** Delivers the result the started activity set, as the system does when it finishes. */
    static void deliverResult(Activity caller, Intent started, Activity finished) {
        assertEquals(true, finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
