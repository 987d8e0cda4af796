package com.elvobex.showandtell.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvobex.imagepicker.model.Image;
import com.elvobex.imagepicker.ui.imagepicker.ImagePicker;
import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.CapturePhotoActivity;
import com.elvobex.showandtell.HomeActivity;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.adapters.CapturedPhotosRecyclerAdapter;
import com.elvobex.showandtell.models.EachShowAndTell;

import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.server.Api;

/** From Home after a real login of a user the stand-in server knows; photos and clips are real files. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class CreateTestSupport extends AppTestSupport {

    static final String EMAIL = "maker@example.com", PASSWORD = "secret1";

    static Api.User seedUser(boolean templateAuthor, int limit) {
        Api.User user = Api.newUser(EMAIL, EMAIL, "Mia", "Lund");
        user.password = PASSWORD;
        user.templateAuthor = templateAuthor;
        user.limit = limit;
        return user;
    }

    /** Logs in on the login screen (which goes on to Help or Home) and opens Home. */
    static HomeActivity logInToHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.loginUsernameEditText.setText(EMAIL);
        login.mBinding.loginPasswordEditText.setText(PASSWORD);
        login.onClickOfLogin(null);
        nextStarted(login);
        return launch(new Intent(login, HomeActivity.class));
    }

    static void pressCentre(HomeActivity home) {
        findText(home.mBinding.home.homeMainLayout.SpaceNavigationView, "+").performClick();
    }

    /** Centre button, then the create sheet's item with this title: the intent Home starts. */
    static Intent create(HomeActivity home, int item) {
        pressCentre(home);
        return pickFromSheet(home, item);
    }

    /** A template author's centre button: the type at this position, then the sheet's item. */
    static Intent create(HomeActivity home, int type, int item) {
        pressCentre(home);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type);
        return pickFromSheet(home, item);
    }

    private static Intent pickFromSheet(HomeActivity home, int item) {
        idleUntil(() -> true);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(item)).performClick();
        return nextStarted(home);
    }

    /** Camera photos on the capture screen, then Proceed: the intent it starts. */
    static Intent captureAndProceed(Intent capturing, int photos) {
        CapturePhotoActivity capture = launch(capturing);
        for (int i = 1; i <= photos; i++) {
            capture.mBinding.capturePhotoIcon.performClick();
            int count = i;
            idleUntil(() -> photos(capture).size() == count);
        }
        capture.mBinding.capturePhotoProceedText.performClick();
        return nextStarted(capture);
    }

    static Intent capturedOrder(int item, int photos) {
        seedUser(false, 25);
        return captureAndProceed(create(logInToHome(), item), photos);
    }

    static List<EachShowAndTell.EachPhoto> photos(CapturePhotoActivity capture) {
        return ((CapturedPhotosRecyclerAdapter) capture.mBinding.addPhotoGridview.getAdapter()).getPhotosList();
    }

    /**
     * Runs the main looper's tasks one at a time (the clock follows the animation frames) until
     * the condition holds: the recording screens repost a timer without delay, so idle() never ends.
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
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            long now = SystemClock.uptimeMillis(), next = looper.getNextScheduledTaskTime().toMillis();
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else if (now < clockEnd) {
                ShadowSystemClock.advanceBy(Duration.ofMillis((next > now ? Math.min(next, clockEnd) : clockEnd) - now));
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** The picker the screen opened for this media type answers with this file. */
    static void pickMedia(Activity activity, String mediaType, String path) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(mediaType, picker.getStringExtra("mediaType"));
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(9, new File(path).getName(), path));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, picked));
    }

    /** A file of this many bytes in the device's music folder. */
    static String mediaFile(String name, int bytes) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file.getAbsolutePath();
    }

    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
    }

    static View findText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view in the tree, depth first, that passes the test. */
    static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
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
