/*
 * Handles Firebase Cloud Messaging events for the app. The device token is written to PrefHelper
 * under "devicetoken" both when the service is created and whenever a new token arrives. Each
 * incoming message has its title, body and type read from the data payload with fallbacks, and
 * only when a user with an id is loaded does sendNotification build a grouped pair of
 * notifications on one channel, broadcast the type inside the app and post both. Static counters
 * shared by all calls count the messages shown since the class was loaded in this process.
 */
package com.brisavan.base.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brisavan.base.R;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.splash.SplashActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static String GROUP_KEY_WORK_EMAIL = "com.jameiya.WORK_EMAIL";
    /**
     * Fixed id for the group summary and also the base of the message counter;
     * singleNotificationId starts equal and grows by one per message, so their difference is the
     * count shown.
     */
    public static  int bundleNotificationId = 100;
    public static  int singleNotificationId = bundleNotificationId;
    public static  int SUMMARY_ID = 0;

    @Override
    public void onCreate() {
        // Writes to the same key as onNewToken, so whichever path runs last decides the stored
        // token.
        String device_Token = FirebaseInstanceId.getInstance().getToken();

        PrefHelper.getInstance().setString("devicetoken", device_Token);
        Debug.trace("onNewToken2: " + device_Token);
        super.onCreate();
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Debug.trace("NewAuthToken", s);

        PrefHelper.getInstance().setString("devicetoken", s);

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Check if message contains a data payload.
        try {

            // Defaults used when the message has no data or lacks a key, for example type "1".
            String messageTitle = "";
            String messageBody = "";
            String notificationType = "1";

            Debug.trace("onMessageReceived1: " + remoteMessage.getData().toString());
            if (remoteMessage.getData().size() > 0) {
                Log.d("MyFirebaseMsgService", "Message data : " + remoteMessage.getData());
                Map<String, String> mdata = remoteMessage.getData();
                if (mdata.containsKey("title")) {
                    messageTitle = mdata.get("title");
                }

                if (mdata.containsKey("key")) {
                    // The body text is read from the "key" entry of the data map, not from a
                    // "body" entry.
                    messageBody = mdata.get("key");
                }
                if (mdata.containsKey("notificationType")) {
                    notificationType = mdata.get("notificationType");
                }
            }

            // Messages arriving while no user id is loaded are dropped without a notification.
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                sendNotification(messageTitle, messageBody, notificationType);
            }

        } catch (Exception e) {
            // Any failure is only printed, so that message is lost without a retry.
            e.printStackTrace();
        }
    }


    private void sendNotification(final String messageTitle, final String messageBody, final String notificationType) {

        //region Notification Bundle Start

        Intent bundleIntent = new Intent(this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        bundleIntent.putExtra("notification_id", bundleNotificationId);
        bundleIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Built from the fixed bundle id, so every message shares one group,
        // "bundle_notification_100".
        String bundledNotificationId = "bundle_notification_" + bundleNotificationId;

        // Both branches add one, so each message gets a fresh id: the first call moves 100 to 101,
        // the second to 102.
        if (singleNotificationId == bundleNotificationId) {
            singleNotificationId += 1;
        } else {
            singleNotificationId += 1;
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        PendingIntent bundlePendingIntent = PendingIntent.getActivity(this, bundleNotificationId, bundleIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder bundleNotificationBuilder = new NotificationCompat.Builder(this, "10000010");
        bundleNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        bundleNotificationBuilder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
        bundleNotificationBuilder.setAutoCancel(true);
        // Messages counted so far: after the third call singleNotificationId is 103, giving 103 -
        // 100 = 3 and the subtext "3 messages".
        int summary = singleNotificationId - bundleNotificationId;
        bundleNotificationBuilder.setSubText((summary) + " messages");
        bundleNotificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));
        bundleNotificationBuilder.setSound(soundUri);
        bundleNotificationBuilder.setContentIntent(bundlePendingIntent);
        bundleNotificationBuilder.setGroup(bundledNotificationId);
        bundleNotificationBuilder.setGroupSummary(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one with an id that already exists leaves its
        // settings unchanged, so repeating this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("10000010", "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(getColor(R.color.colorBlue));
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            bundleNotificationBuilder.setChannelId("10000010");
            notificationManager.createNotificationChannel(notificationChannel);
        }


        //endregion
        //region Notification configuration

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("notification", "Single notification clicked");
        // Each single notification's intent carries its own id, while the summary's intent carries
        // the bundle id.
        intent.putExtra("notification_id", singleNotificationId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, singleNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Uses the channel created above so the grouped notification is shown on Android 8+
        NotificationCompat.Builder singleNotificationBuilder = new NotificationCompat.Builder(this, "10000010").setGroup(bundledNotificationId)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setGroupSummary(false)
                .setContentIntent(pendingIntent);

        // The broadcast with action "notificationApp" passes the type to receivers inside the app
        // before anything is posted.
        if (UserModel.getInstance() != null) {
            Intent localIntent = new Intent();
            localIntent.setAction("notificationApp");
            localIntent.putExtra("notificationType", notificationType);

            sendBroadcast(localIntent);
            // Each single notification gets a new id so earlier ones stay visible, while the
            // summary is reposted under the same id and replaces the previous summary with the
            // updated count.
            notificationManager.notify(singleNotificationId, singleNotificationBuilder.build());
            notificationManager.notify(bundleNotificationId, bundleNotificationBuilder.build());

        }

        //endregion

    }
}
