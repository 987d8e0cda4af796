/*
 * Sends Firebase messaging intents straight to ShowTellMessagingService before any activity
 * exists. It then follows the resulting notification into the splash and login screens. It checks
 * that the notification carries the message's title and detail, and that its tap intent passes the
 * detail on as an EachNotification. Last, it checks that the token received earlier is stored on
 * the user once login finishes.
 */
package com.elvobex.showandtell.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.elvobex.showandtell.AppTestSupport;
import com.elvobex.showandtell.LoginActivity;
import com.elvobex.showandtell.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.Api;
import standin.server.StandInServer;

public class PushMessageTest extends AppTestSupport {

    /** Both events reach the service before any screen; the tap starts the app, whose login sends the token on. */
    @Test
    public void tokenAndMessageBeforeAnyScreen() {
        // The new-token event comes first. No user is logged in yet, so the later login is what
        // sends this token on.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-7"));
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "New viewer").putExtra("detail", "Ravi watched Intro"));

        // The message's notification is looked up by id 0.
        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("New viewer", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ravi watched Intro", shown.extras.getString(Notification.EXTRA_TEXT));
        // The notification's saved tap intent is launched, just as a tap would launch the splash
        // screen.
        SplashActivity splash = launch(shadowOf(shown.contentIntent).getSavedIntent());
        assertEquals("Ravi watched Intro", ((EachNotification) splash.getIntent().getSerializableExtra("notification")).getDetail());

        Api.User u = new Api.User();
        u.id = 1;
        u.code = "SNT1001";
        u.email = u.username = "ravi@example.com";
        u.password = "secret12";
        // The user is registered only now, after both events, so the token cannot have been sent
        // earlier.
        StandInServer.users().put(u.email, u);
        // Five seconds of main-looper time let the splash screen move on to the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LoginActivity login = launch(nextStarted(splash));
        login.mBinding.loginUsernameEditText.setText(u.email);
        login.mBinding.loginPasswordEditText.setText(u.password);
        login.onClickOfLogin(null);
        nextStarted(login);
        // The token from before any screen existed reached the server's record for this user.
        assertEquals("fcm-7", u.deviceToken);
    }

    private static void deliver(Intent intent) {
        // Each event gets one full service lifecycle: create, one start command carrying the
        // intent, then destroy.
        Robolectric.buildService(ShowTellMessagingService.class, intent).create().startCommand(0, 1).destroy();
    }
}
