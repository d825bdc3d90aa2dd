package app.di2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import tt.j;

/**
 * This class creates instance of the provider of class PendingIntent.
 */
public final class PendingIntentFactory implements tt.e<PendingIntent> {
    /**
     * Instance of Context.
     */
    private final gv.a<Context> contextProvider;
    /**
     * Instance of Intent.
     */
    private final gv.a<Intent> intentProvider;

    /**
     * PendingIntentFactory Constructor.
     *
     * @param contextProvider (Provider<Context>)
     * @param intentProvider (Provider<Intent>)
     */
    public PendingIntentFactory(gv.a<Context> contextProvider, gv.a<Intent> intentProvider) {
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
    public static PendingIntentFactory create(gv.a<Context> contextProvider, gv.a<Intent> intentProvider) {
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
        return j.f(LocationIntents.createAlarmPendingIntent(context, intent));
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
