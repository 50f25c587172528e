/*
 * Posts a single notification. On Android O and later it first creates a channel with id
 * "default", named after the app label. It then builds an auto-cancelling notification with the
 * app icon and expandable text.
 */
package com.renlelin.enbank.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Shows the app's notifications on one default channel, with the app's icon.
 */
public class NotificationManager {

    private static final String CHANNEL_ID = "default";

    public static void notify(Context context, int id, String title, String text, PendingIntent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
            // Creating an existing channel id again makes no second channel, so doing it on every
            // call is allowed; on O and later a notification is shown only on an existing channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(intent)
                .setAutoCancel(true);
        // A later call with the same id replaces this notification.
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
