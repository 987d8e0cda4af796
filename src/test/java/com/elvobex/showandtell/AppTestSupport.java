package com.elvobex.showandtell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvobex.showandtell.services.ShowTellRequest;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.SocialLogin;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs in this process and the app is pointed at it
 * (showandtell.server, showandtell.mq.host); every test starts with an empty server and a fresh
 * app, the way a new install meets the service.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    private static boolean serverStarted;

    @Before
    public void startServerAndForgetTheLastRun() throws Exception {
        // Each Robolectric sandbox loads its own copy of the server and of the app's Config, so each
        // starts its own server and points the setting at it before Config loads there.
        if (!serverStarted) {
            System.setProperty("showandtell.server", StandInServer.start(0));
            System.setProperty("showandtell.mq.host", "127.0.0.1");
            serverStarted = true;
        }
        StandInServer.reset();
        // The app keeps these singletons for the life of its process; each test is a new process.
        clearStatic(ShowAndTell.class, "showAndTell");
        clearStatic(ShowTellRequest.class, "showTellRequest");
        clearStatic(SocialLogin.class, "socialLogin");
        SocialLogin.initialise(RuntimeEnvironment.getApplication());
        // The system creates the manifest's providers when the process starts; the host does not.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elvobex.showandtell.com.squareup.picasso");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, letting the HTTP threads answer meanwhile. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one started, waiting for it; null never comes back. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names, as the system does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
