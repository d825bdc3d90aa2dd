package app.di2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class PendingIntent.
 */
public final class PendingIntentFactory implements Factory<PendingIntent> {
    /**
     * Instance of Context.
     */
    private final Provider<Context> contextProvider;
    /**
     * Instance of Intent.
     */
    private final Provider<Intent> intentProvider;

    /**
     * PendingIntentFactory Constructor.
     *
     * @param contextProvider (Provider<Context>)
     * @param intentProvider (Provider<Intent>)
     */
    public PendingIntentFactory(Provider<Context> contextProvider, Provider<Intent> intentProvider) {
        // Both providers are kept unresolved. Nothing is built before get().
        this.contextProvider = contextProvider;
        this.intentProvider = intentProvider;
    }

    /**
     * This method creates the instance of PendingIntentFactory.
     *
     * @param contextProvider (Provider<Context>)
     * @param intentProvider (Provider<Intent>)
     * @return PendingIntentFactory.
     */
    public static PendingIntentFactory create(Provider<Context> contextProvider, Provider<Intent> intentProvider) {
        return new PendingIntentFactory(contextProvider, intentProvider);
    }

    /**
     * This method gets an instance of PendingIntent.
     *
     * @param context (Context)
     * @param intent (Intent)
     * @return PendingIntent.
     */
    public static PendingIntent provide(Context context, Intent intent) {
        // Request code and flags come fixed from LocationIntents.createAlarmPendingIntent. Only
        // the intent passed in varies.
        return Preconditions.checkNotNullFromProvides(LocationIntents.createAlarmPendingIntent(context, intent));
    }

    /**
     * This method gets an instance of PendingIntent.
     *
     * @return PendingIntent.
     */
    @Override
    public PendingIntent get() {
        // Context and intent are fetched per call. Equal intents with request code 1 match one
        // PendingIntent, so repeated calls refer to the same target.
        return provide(contextProvider.get(), intentProvider.get());
    }
}
