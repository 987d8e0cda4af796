/*
 * Tests the update rules HomeActivity applies from the JSON document that StandInServer.updateInfo
 * serves. The Before step keeps a deep copy of that document, and the After step writes every key
 * of the copy back, so each test can edit it freely with serve. A test logs in once, then changes
 * the document, launches Home again and answers the dialog that matches the expected message.
 * Grace days advance because nextDay back-dates the stored last-shown time, not because the clock
 * moves. update asserts that Home opens the store page and finishes.
 */
package com.elvobex.showandtell.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.GracePeriodInfo;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.server.Api;
import standin.server.StandInServer;

/** The installed app is version code 1; Home checks /update_android.json each time it opens, unless a grace dialog showed within the day. */
public class AppUpdateTest extends AppTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The document as it was before the test, restored key by key afterwards.
     */
    private JsonObject served;
    /**
     * The most recently launched Home; update and the logout check read its started intents.
     */
    private HomeActivity home;

    @Before
    public void keepServedDocument() {
        // deepCopy keeps later addProperty edits on the served object from changing this saved
        // copy.
        served = StandInServer.updateInfo().deepCopy();
    }

    @After
    public void restoreServedDocument() {
        // add replaces an existing key's value, so each original value is put back.
        for (Map.Entry<String, JsonElement> e : served.entrySet())
            StandInServer.updateInfo().add(e.getKey(), e.getValue());
    }

    @Test
    public void graceDaysRunOutThenTheUpdateIsDemanded() {
        // Installed version 1 against new version 2, with 2 grace days offered.
        serve("isForNewUpdate", true, "newUpdateVersion", 2, "gracePeriod", 2);
        login();
        AlertDialog firstDay = dialog(app.getString(R.string.app_update_grace_msg, 2, "days"));
        // The Later button counts the days left, here "Later (2)".
        assertEquals("Later (2)", firstDay.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(firstDay, DialogInterface.BUTTON_NEGATIVE);
        // Opening again on the same day must show no grace dialog; the count check at the end
        // proves it.
        openHome();
        nextDay();
        openHome();
        String oneDay = app.getString(R.string.app_update_grace_msg, 1, "day");
        click(dialog(oneDay), DialogInterface.BUTTON_NEGATIVE);
        nextDay();
        openHome();
        // With both grace days used, the completion message replaces Later with a required update.
        update(app.getString(R.string.app_update_grace_complete_msg));
        // The second open on the first day showed nothing: one grace dialog a day.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> oneDay.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count());

        // Once the installed version is the new one, the days start again.
        serve("newUpdateVersion", 1);
        openHome();
        // newUpdateVersion 1 equals the installed code 1, so the stored remaining days go back to
        // 2.
        idleUntil(() -> ShowAndTell.getInstance().getGracePeriodInfo().getRemainingDays() == 2);
    }

    @Test
    public void locksRollbackAndForcedUpdateStopTheApp() {
        login();
        String update = app.getString(R.string.app_new_update_msg);
        // Each rule is turned off as the next is turned on, so every update dialog comes from a
        // single rule.
        serve("isForForceUpdate", true, "forceUpdateVersion", 2);
        openHome();
        update(update);
        serve("isForForceUpdate", false, "isForRollback", true, "rollbackVersion", 0);
        openHome();
        update(update);
        serve("isForRollback", false, "isForAppLock", true, "appLockVersion", 2);
        openHome();
        update(update);

        // Offline, the last document the app kept still locks it.
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        // Saves the current network so it can be restored after the offline check.
        NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // A null active network makes the device look offline, so Home can use only the document
        // it kept.
        network.setActiveNetworkInfo(null);
        openHome();
        update(update);
        network.setActiveNetworkInfo(online);

        serve("isForAllVersionLock", true);
        openHome();
        // The all-version lock's OK button logs the user out: Login starts and the stored login
        // info is cleared.
        click(dialog(app.getString(R.string.app_out_of_service_msg)), DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShowAndTell.getInstance().getLoginInfo());
    }

    /**
     * Takes key, value pairs. Boolean values use the Boolean overload and all others are cast to
     * Number; an odd count throws on pairs[i + 1].
     */
    private static void serve(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Boolean)
                StandInServer.updateInfo().addProperty((String) pairs[i], (Boolean) v);
            else
                StandInServer.updateInfo().addProperty((String) pairs[i], (Number) v);
        }
    }

    /** A returning user logs in through LoginActivity and reaches Home. */
    private void login() {
        Api.User u = new Api.User();
        u.id = 1;
        u.code = "SNT1001";
        u.email = u.username = "mira@example.com";
        u.password = "secret12";
        // The user is registered on the server under its email, the key the login request is
        // checked against.
        StandInServer.users().put(u.email, u);
        LoginActivity login = launch(new Intent(app, LoginActivity.class));
        ShowAndTell.getInstance().setHelpAsDisplayed(true);
        login.mBinding.loginUsernameEditText.setText(u.email);
        login.mBinding.loginPasswordEditText.setText(u.password);
        login.onClickOfLogin(null);
        // Home is launched from the intent the successful login started, as a real login would
        // open it.
        home = launch(nextStarted(login));
    }

    /** A day passes: the grace dialog last showed a day earlier. */
    private static void nextDay() {
        GracePeriodInfo info = ShowAndTell.getInstance().getGracePeriodInfo();
        // Back-dates the last display by 86,400,000 ms, one day, and stores it again so Home reads
        // the older date.
        info.setLastDisplayedDate(info.getLastDisplayedDate() - TimeUnit.DAYS.toMillis(1));
        ShowAndTell.getInstance().setGracePeriodInfo(info);
    }

    /** The app opened again with the stored session. */
    private void openHome() {
        home = launch(new Intent(app, HomeActivity.class));
    }

    /** The rule's dialog is showing; its Update button opens the app's store page and closes Home. */
    private void update(String message) {
        click(dialog(message), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.elvobex.showandtell", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());
    }

    /** Dialog buttons answer through the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The button's handler runs through the main looper, so it is idled before any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog(String message) {
        // A one-element array lets the lambda hand back the dialog it found.
        AlertDialog[] found = new AlertDialog[1];
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                    return (found[0] = (AlertDialog) d) != null;
            return false;
        });
        return found[0];
    }
}
