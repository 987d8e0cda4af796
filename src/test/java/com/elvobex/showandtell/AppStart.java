/*
 * Drives the app from its launcher through up to four screens, saving a picture of each once it
 * settles. The route is fixed: first the launcher, then whatever it starts within five seconds.
 * Only when an e-mail is given and that screen is LoginActivity does it continue to the screen
 * after Login, and then, if that one is HelpActivity, to the screen after Proceed. At each step
 * nextStarted catches the intent the current screen fired, and launch builds it.
 */
package com.elvobex.showandtell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import standin.server.Api;
import standin.server.StandInServer;

/**
 * The README's start command (run alone: mvn test -Dtest=AppStart): opens the manifest's launcher
 * against the stand-in server, follows the app's own routing and writes a PNG of each screen to
 * target/screens. With -Dstart.email and -Dstart.password the account is held by the server and
 * those are typed into the login screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestSupport {
    /**
     * Counts written screens so the file names sort in the order the screens were reached.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String email = System.getProperty("start.email", ""), password = System.getProperty("start.password", "");
        if (!email.isEmpty())
            holdAccount(email, password);

        Activity screen = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        write(screen);
        // Moves the main looper's clock five seconds so the launcher's delayed posts run;
        // nextStarted then waits for the activity it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen = launch(nextStarted(screen));
        write(screen);
        if (email.isEmpty() || !(screen instanceof LoginActivity))
            return;
        screen.<TextView>findViewById(R.id.loginUsernameEditText).setText(email);
        screen.<TextView>findViewById(R.id.loginPasswordEditText).setText(password);
        // The result of tap is ignored; if no view shows the label, nextStarted waits until
        // idleUntil gives up with an AssertionError.
        tap(screen.getWindow().getDecorView(), screen.getString(R.string.login_text));
        screen = launch(nextStarted(screen));
        write(screen);
        if (screen instanceof HelpActivity) {
            tap(screen.getWindow().getDecorView(), screen.getString(R.string.proceed));
            screen = launch(nextStarted(screen));
            write(screen);
        }
    }

    private static void holdAccount(String email, String password) {
        Api.User user = new Api.User();
        user.id = 1000;
        user.code = "SNT1000";
        // The server's map is keyed by the trimmed, lower-cased e-mail, which also becomes the
        // username.
        user.email = user.username = email.trim().toLowerCase();
        user.password = password;
        user.firstName = email.substring(0, Math.max(email.indexOf('@'), 0));
        StandInServer.users().put(user.email, user);
    }

    /** Lets the screen's requests answer, then draws its window to target/screens/N-Name.png. */
    private void write(Activity activity) throws Exception {
        long until = System.currentTimeMillis() + 1500;
        // Keeps idling the looper for 1.5 seconds of wall-clock time so responses from the HTTP
        // threads reach the screen before it is drawn.
        idleUntil(() -> System.currentTimeMillis() > until);
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measures and lays out the whole window at the display size so the bitmap matches it
        // exactly; for w360dp at xhdpi the width is 720 pixels.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String name = activity.getClass().getSimpleName();
        File file = new File("target/screens/" + (++screens) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screens + ": " + name + " -> " + file.getPath());
    }

    /** Clicks the view showing this text, as a finger would. */
    private static boolean tap(View view, String label) {
        // Searches depth-first, and the first clickable TextView whose text equals the label
        // exactly wins; visibility is not checked.
        if (view.hasOnClickListeners() && view instanceof TextView && label.contentEquals(((TextView) view).getText()))
            return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (tap(((ViewGroup) view).getChildAt(i), label))
                    return true;
        return false;
    }
}
