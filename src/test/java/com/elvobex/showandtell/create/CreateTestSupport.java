package com.elvobex.showandtell.create;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.CapturePhotoActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
        return create(home, item, true);
    }

    /** The sheet's item, after the centre button when pressCentre, else after the type the user chose. */
    static Intent create(HomeActivity home, String item, boolean pressCentre) {
        if (pressCentre) {
            findText(home.mBinding.home.homeMainLayout.SpaceNavigationView, "+").performClick();
        }
        idleUntil(() -> true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        findText(sheet.getWindow().getDecorView(), item).performClick();
        return nextStarted(home);
    }

    /**
     * A new user's Home, the create sheet's item, then the given number of camera photos and
     * Proceed on the capture screen: the intent it starts for the recording screen.
     */
    static Intent capturedOrder(int item, int photos) {
        seedUser(false, 25);
        HomeActivity home = logInToHome();
        CapturePhotoActivity capture = launch(create(home, home.getString(item)));
        for (int i = 1; i <= photos; i++) {
            capture.mBinding.capturePhotoIcon.performClick();
            int count = i;
            idleUntil(() -> capture.mBinding.addPhotoGridview.getAdapter().getItemCount() == count);
        }
        capture.mBinding.capturePhotoProceedText.performClick();
        return nextStarted(capture);
    }

    /**
     * Runs the main looper's tasks one at a time until the condition holds, letting the clock move
     * on to each next task as a device's time would. The recording screens repost a timer runnable
     * with no delay while they record, so idle() would not return.
     */
    static void runUntil(BooleanSupplier condition) {
        runUntil(condition, 0);
    }

    /** Lets this much time go by on the device's clock, running what falls due meanwhile. */
    static void letTimePass(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        runUntil(() -> SystemClock.uptimeMillis() >= end, end);
    }

    private static void runUntil(BooleanSupplier condition, long clockEnd) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            long now = SystemClock.uptimeMillis(), next = looper.getNextScheduledTaskTime().toMillis();
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else if (now < clockEnd) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(next > now ? Math.min(next, clockEnd) - now : clockEnd - now));
            } else if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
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

    /** Delivers the result the finished activity set to its caller, as the system does. */
    static void deliverResult(Activity caller, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
