package com.elvobex.showandtell.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.SaveShareActivity;
import com.elvobex.showandtell.ShowTellDetailsActivity;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.rxprismhs.cameraview.CameraListener;
import com.rxprismhs.cameraview.CameraView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.server.Api;
import standin.server.StandInServer;

/** A signed-in user, a recording made as the capture screens make it, and the waits and system duties the flows need. */
abstract class ShareTestSupport extends AppTestSupport {
    static final String EMAIL = "asha@example.com", PASSWORD = "Secret#12";
    final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final String tmpdir = System.getProperty("java.io.tmpdir");

    @After
    public void endTheProcess() {
        System.setProperty("java.io.tmpdir", tmpdir);
    }

    /** Runs the main looper with its clock moving (the screens wait on delayed posts) until the condition holds. */
    static void settle(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen the intent names and, as the system does, destroys the screens that finished meanwhile. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) throws Exception {
        ActivityController<T> screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        screens.add(screen.setup());
        for (ActivityController<?> each : screens)
            if (each.get().isFinishing() && !each.get().isDestroyed())
                each.pause().stop().destroy();
        return screen.get();
    }

    /** The next screen the activity started, letting its delayed posts run meanwhile. */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    ActivityController<?> controller(Activity activity) {
        return screens.stream().filter(s -> s.get() == activity).findFirst().orElseThrow();
    }

    /** An account as registration leaves it. */
    static Api.User signUp() {
        Api.User user = Api.newUser(EMAIL, "", "Asha", "Rao");
        user.password = PASSWORD;
        return user;
    }

    /** Logs in on the login screen the intent opens; returns the screen it goes to. */
    Intent logIn(Intent loginIntent) throws Exception {
        LoginActivity login = open(loginIntent);
        login.mBinding.loginUsernameEditText.setText(EMAIL);
        login.mBinding.loginPasswordEditText.setText(PASSWORD);
        login.onClickOfLogin(null);
        return next(login);
    }

    /** A new user signs up, logs in, passes the first help screen and reaches Home, which fetches the categories and languages. */
    void logInAtHome() throws Exception {
        signUp();
        reachHome();
    }

    void reachHome() throws Exception {
        Activity help = open(logIn(new Intent(app, LoginActivity.class)));
        help.onBackPressed();
        open(next(help));
        settle(() -> !ShowAndTell.getInstance().getCategories().isEmpty() && !ShowAndTell.getInstance().getLanguagesList().isEmpty());
    }

    /** Photos from the camera, all used, a video recorded over them, and the record and data files, as CaptureVideoActivity leaves them. */
    EachShowAndTell recorded(boolean videoLost) throws Exception {
        EachShowAndTell snt = new EachShowAndTell(app);
        CameraView camera = new CameraView(app);
        byte[][] jpeg = new byte[1][];
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] picture) {
                jpeg[0] = picture;
            }
        });
        for (int i = 0; i < 2; i++) {
            jpeg[0] = null;
            camera.capturePicture();
            settle(() -> jpeg[0] != null);
            snt.createPhoto(app, jpeg[0]).setPhotoUsed(true);
        }
        snt.setMedia(false);
        snt.initialiseMediaFile(app);
        camera.startCapturingVideo(snt.getVideoFile(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        camera.stopCapturingVideo();
        if (videoLost)
            new FileOutputStream(snt.getVideoFile()).close();
        snt.setRecordString(app, "{\"00:00:0000\":1,\"00:01:5000\":2,\"00:03:0000\":\"disconnect\"}");
        snt.setDataString(app, false);
        snt.initialiseUsedImages();
        return snt;
    }

    /** Saves a new recording with the title and opens the details screen the save leads to. */
    ShowTellDetailsActivity savedAndOpened(String title) throws Exception {
        logInAtHome();
        SaveShareActivity save = open(new Intent(app, SaveShareActivity.class).putExtra("order", recorded(false)));
        save.mBinding.eachShowtellLayout.eachShowTellTitle.setText(title);
        save.startCreatingShowTell(null);
        Intent next = next(save);
        assertEquals(ShowTellDetailsActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    static Api.Snt onlyShow() {
        assertEquals(1, StandInServer.shows().size());
        return StandInServer.shows().values().iterator().next();
    }

    /** Taps the cover, picks a picture in the cropper the app opens and crops it. */
    void cropCover(Activity screen, View cover) throws Exception {
        cover.performClick();
        Intent cropIntent = shadowOf(screen).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivity();
        File picked = new File(app.getExternalCacheDir(), "cover.png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        try (OutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        find(crop.getWindow().getDecorView(), Button.class, b -> "Crop".contentEquals(b.getText())).performClick();
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Picks the spinner row showing the label, as a tap in its list does. */
    static void choose(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (label.equals(String.valueOf(spinner.getAdapter().getItem(i))))
                spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type under the root that the condition accepts. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type, Predicate<T> which) {
        if (type.isInstance(root) && which.test((T) root))
            return (T) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, which);
            if (found != null)
                return found;
        }
        return null;
    }

    /** Waits for the toast with the text. */
    static void toasted(String text) {
        settle(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Answers the alert showing now (a dialog with buttons, not a progress dialog) with its button; returns its message. */
    static String answer(int which) {
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        alert.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }
}
