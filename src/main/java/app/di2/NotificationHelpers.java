package app.di2;

import android.app.TaskStackBuilder;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import app.resources2.ResourceIds;

/**
 * This class helps in creation of instances.
 */
abstract class NotificationHelpers {
    /**
     * This method  gets an instance of NotificationManagerCompat.
     *
     * @param context (Context)
     * @return NotificationManagerCompat.
     */
    static NotificationManagerCompat createCompatManager(final Context context) {
        // Passes the application context, so the result is not tied to an activity or service
        // context.
        return NotificationManagerCompat.from(context.getApplicationContext());
    }

    /**
     * This method gets an instance of Builder.
     *
     * @param context (Context)
     * @return Builder.
     */
    static NotificationCompat.Builder createNotificationBuilder(final Context context) {
        // The channel id is read from string resources on each call, so every builder uses the
        // channel named there.
        return new NotificationCompat.Builder(context, context.getString(ResourceIds.notificationChannelId));
    }

    /**
     * This method gets an instance of TaskStackBuilder.
     *
     * @param context (Context)
     * @return TaskStackBuilder.
     */
    static TaskStackBuilder createTaskStackBuilder(final Context context) {
        return TaskStackBuilder.create(context);
    }
}
