/*
 * Broadcast receiver that turns each received alarm into a notification built from two string
 * resources. onReceive passes the title and text to showNotification. That method builds a
 * notification that opens MainActivity when tapped, creates the channel on Android O and later,
 * and posts the result under a fixed id. The manager and builder fields are reassigned on every
 * call, so no state carries over from one broadcast to the next.
 */
package com.zennelix.heightincrease.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zennelix.heightincrease.MainActivity;
import com.zennelix.heightincrease.R;

public class AlarmRunning extends BroadcastReceiver {
    /**
     * One fixed channel id is used for every notification this receiver posts.
     */
    String channelId = "my_channel_01";
    NotificationManager notificationManager;
    int importance = NotificationManager.IMPORTANCE_HIGH;
    NotificationCompat.Builder builder;

    public void showNotification(String title, String text, Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every alarm and
        // updates its intent, instead of creating a new one each time.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(false)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel with an id that already exists
        // does not change its settings, so calling this on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            assert notificationManager != null;
            builder.setChannelId(channelId);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        assert notificationManager != null;
        // The fixed id 0 makes each new alarm replace the previous notification rather than add
        // another.
        notificationManager.notify(0, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("alarm_running", "alarm_running");
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        showNotification(context.getResources().getString(R.string.notification),
                context.getResources().getString(R.string.notification_data), context);
    }

}
