package com.elvobex.showandtell.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.HelpActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SplashActivity;
import com.elvobex.showandtell.models.EachNavigationItem;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.Api;
import standin.server.StandInServer;

/** The account screens as a person meets them: from the launcher, typing and tapping. */
abstract class AccountSupport extends AppTestSupport {
    static final String EMAIL = "ann.lee@example.com", PASSWORD = "Tulip#2024";

    /** An account the service already holds, as an earlier sign-up left it. */
    static Api.User account(String email, String password, String mobile) {
        Api.User u = new Api.User();
        u.id = 500 + StandInServer.users().size();
        u.code = "SNT" + u.id;
        u.email = u.username = email;
        u.password = password;
        u.mobile = mobile;
        u.firstName = "Ann";
        u.lastName = "Lee";
        StandInServer.users().put(email, u);
        return u;
    }

    /** Opens the launcher activity and waits out its splash; returns the screen it routes to. */
    static <T extends Activity> T start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return launch(nextStarted(splash));
    }

    /** Types the e-mail and password into the login screen and taps Login. */
    static void logIn(LoginActivity login, String email, String password) {
        login.mBinding.loginUsernameEditText.setText(email);
        login.mBinding.loginPasswordEditText.setText(password);
        tap(login, login.getString(R.string.login_text));
    }

    /** A held account logged in from the start, through Help, on Home. */
    static HomeActivity home() {
        account(EMAIL, PASSWORD, "+12025550123");
        LoginActivity login = start();
        logIn(login, EMAIL, PASSWORD);
        HelpActivity help = launch(nextStarted(login));
        help.findViewById(R.id.rightMenuItem).performClick();
        return launch(nextStarted(help));
    }

    /** Opens the drawer entry with this title on Home and returns the screen it starts. */
    static <T extends Activity> T fromDrawer(HomeActivity home, int title) {
        chooseInDrawer(home, title);
        return launch(nextStarted(home));
    }

    static void chooseInDrawer(HomeActivity home, int title) {
        ListView list = home.findViewById(R.id.navigationList);
        for (int i = 1; i < list.getAdapter().getCount(); i++)
            if (home.getString(title).equals(((EachNavigationItem) list.getItemAtPosition(i)).getTitle()))
                list.performItemClick(list.getChildAt(i), i, i);
    }

    /** Taps the view showing this text (or described by it), as the layout wires it. */
    static void tap(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        assertTrue("no view shows " + label, view != null && view.performClick());
    }

    private static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view.hasOnClickListeners() && (label.contentEquals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && label.contentEquals(((TextView) view).getText())))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Waits for the alert showing this message and returns it. */
    static AlertDialog alert(String message) {
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.contentEquals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static CharSequence error(TextView field) {
        return field.getError();
    }
}
