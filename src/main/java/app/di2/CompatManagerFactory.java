package app.di2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates an instance of NotificationManagerCompat.
 */
public final class CompatManagerFactory implements Factory<NotificationManagerCompat> {
    /**
     * Instance of Context.
     */
    private final Provider<Context> contextProvider;

    /**
     * CompatManagerFactory Constructor.
     *
     * @param contextProvider (Provider<Context>)
     */
    public CompatManagerFactory(final Provider<Context> contextProvider) {
        // Only the context provider is stored. It is fetched in get().
        this.contextProvider = contextProvider;
    }

    /**
     * This method creates an instance of CompatManagerFactory.
     *
     * @param contextProvider (Provider<Context>)
     * @return CompatManagerFactory.
     */
    public static CompatManagerFactory create(final Provider<Context> contextProvider) {
        // Static creation helper. Each call gives a new factory.
        return new CompatManagerFactory(contextProvider);
    }

    /**
     * This method gets an instance of NotificationManagerCompat.
     *
     * @param context (Context)
     * @return NotificationManagerCompat.
     */
    public static NotificationManagerCompat provide(final Context context) {
        // Goes through NotificationHelpers.createCompatManager, which uses the application
        // context, not the context passed in. The result passes through j.f.
        return Preconditions.checkNotNullFromProvides(NotificationHelpers.createCompatManager(context));
    }

    /**
     * This method gets an instance of NotificationManagerCompat.
     *
     * @return NotificationManagerCompat.
     */
    @Override
    public NotificationManagerCompat get() {
        // The context is fetched on each call, and no NotificationManagerCompat is cached here.
        return provide(this.contextProvider.get());
    }
}
