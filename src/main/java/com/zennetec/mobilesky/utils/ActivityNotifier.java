package com.zennetec.mobilesky.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import timber.log.Timber;
/**
 * Builds a notification that opens an activity, with that activity's declared parent stack behind
 * it.
 */
public class ActivityNotifier {

    private final NotificationCompat.Builder builder;

    private final TaskStackBuilder stackBuilder;

    ActivityNotifier(TaskStackBuilder stackBuilder, NotificationCompat.Builder notificationBuilder){
        this.stackBuilder = stackBuilder;
        this.builder = notificationBuilder;
    }

    public Notification buildNotification(
            Context context,
            Class<? extends Activity> destination,
            final String title,
            int iconResourceId
    ) {
        Timber.d("Creating notification for %s", destination);
        // The notification builder is held for the object's whole life and keeps settings from
        // earlier calls. The task stack is built fresh on each call.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(destination);
        stackBuilder.addNextIntent(new Intent(context, destination));

        // Fixed request code 200 plus FLAG_UPDATE_CURRENT means notifications for the same
        // destination share one PendingIntent, whose extras are replaced. FLAG_IMMUTABLE is
        // required when targeting Android 12 or later.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(200, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        return builder
                .setContentTitle(title)
                .setSmallIcon(iconResourceId)
                .setContentIntent(resultPendingIntent)
                .build();
    }
}
