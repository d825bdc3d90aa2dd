package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class Intent.
 */
public final class IntentFactory2 implements Factory<android.content.Intent> {

    /**
     * Instance of Context.
     */
    private final Provider<android.content.Context> contextProvider;

    /**
     * IntentFactory2 Constructor.
     *
     * @param appContextProvider (Provider<Context>)
     */
    public IntentFactory2(final Provider<android.content.Context> appContextProvider) {
        // Holds the context provider only. No Intent is built until get() runs.
        this.contextProvider = appContextProvider;
    }

    /**
     * This method creates the instance of IntentFactory2.
     *
     * @param appContextProvider (Provider<Context>)
     * @return IntentFactory2.
     */
    public static IntentFactory2 create(Provider<android.content.Context> appContextProvider) {
        return new IntentFactory2(appContextProvider);
    }

    /**
     * This method gets an instance of Intent.
     *
     * @param context (Context)
     * @return Intent.
     */
    public static android.content.Intent provide(android.content.Context context) {
        // Uses LocationIntents.createAlarmIntent, the helper that fixes the alarm receiver target.
        // The result passes through j.f.
        return Preconditions.checkNotNullFromProvides(LocationIntents.createAlarmIntent(context));
    }

    /**
     * This method gets an instance of Intent.
     *
     * @return Intent.
     */
    @Override
    public android.content.Intent get() {
        // The context is fetched per call, and createAlarmIntent constructs a new Intent every
        // time.
        return provide(contextProvider.get());
    }
}
