package app.di2;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * This class creates instance of the provider of class Builder.
 */
public abstract class NotificationBuilderFactory implements Factory<NotificationCompat.Builder> {
    /**
     * This method gets an instance of NotificationCompat.Builder.
     *
     * @param context (Context)
     * @return NotificationCompat.Builder.
     */
    public static NotificationCompat.Builder create(final Context context) {
        // createNotificationBuilder constructs a new Builder on every call, tied to the channel id
        // from resources.
        return Preconditions.checkNotNullFromProvides(NotificationHelpers.createNotificationBuilder(context));
    }
}
