/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is stored in the ShowAndTell
 * singleton. A message with a data payload is turned into an EachNotification, stamped with the
 * current time and shown as a system notification that opens SplashActivity with the record
 * attached. A message with only a notification payload is logged and not displayed by this code.
 */
package com.elvobex.showandtell.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.SplashActivity;
import com.elvobex.showandtell.utilities.ShowAndTell;

import java.util.Date;

public class ShowTellMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCM";
    /**
     * The same id names the registered channel and the builder's channel, so both must match for
     * the notification to appear on API 26 and later.
     */
    public static final String PRIMARY_CHANNEL = "ShowTell-Primary";
    public static final String SECONDARY_CHANNEL = "ShowTell-Secondary";

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Stores the token so later code in the app can read it from ShowAndTell.
        ShowAndTell.getInstance(getApplicationContext()).setPushNotifyToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        createNotificationChannel();
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "\tNotification Title: " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "\tNotification Message: " + remoteMessage.getNotification().getBody());
        }
        // Check if message contains a data payload.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            // Serializing the string map and parsing it back fills any EachNotification fields
            // whose names match payload keys, such as title and detail; Gson ignores other keys.
            Gson gson = new Gson();
            String json = gson.toJson(remoteMessage.getData());
            EachNotification eachNotification = gson.fromJson(json, EachNotification.class);
            // Replaces any dateTime from the payload with the current milliseconds as text, which
            // getDateTime() later parses back.
            eachNotification.setDateTime(String.valueOf(new Date().getTime()));
            sendNotification(eachNotification);
        }
    }

    /**
     * Builds a new channel object on each call and returns null below API 26; its only
     * registration happens in sendNotification, under the same version check.
     */
    private NotificationChannel createNotificationChannel() {
        // Notification channels are only available in OREO and higher.
        // So, add a check on SDK version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL, "Kiosk-Primary", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Primary Channel");
            return notificationChannel;
        }
        return null;
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param eachNotification FCM message body received.
     */
    private void sendNotification(EachNotification eachNotification) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // The record can travel as an extra because EachNotification is Serializable.
        intent.putExtra("notification", eachNotification);
        // With a fixed request code of 0, FLAG_UPDATE_CURRENT swaps the latest record into any
        // matching pending intent, and FLAG_ONE_SHOT lets that intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, PRIMARY_CHANNEL)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_launcher))
                        .setSmallIcon(R.drawable.ic_stat_play_icon)
                        .setContentTitle(eachNotification.getTitle() == null ? getString(R.string.app_name) : eachNotification.getTitle())
                        .setContentText(eachNotification.getDetail() == null ? "No Message" : eachNotification.getDetail())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Only use the Notification Channel for SDK v26 +.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel is registered before notify(), since Android 8.0 and later does not show
            // a notification posted to an unregistered channel.
            notificationManager.createNotificationChannel(createNotificationChannel());
        }
        // A fixed notification id of 0 means each new message replaces the one already shown
        // instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
