package app.di2;

import tt.j;

/**
 * This class creates instance of the provider of class Intent.
 */
public final class IntentFactory2 implements tt.e<android.content.Intent> {

    /**
     * Instance of Context.
     */
    private final gv.a<android.content.Context> contextProvider;

    /**
     * IntentFactory2 Constructor.
     *
     * @param appContextProvider (Provider<Context>)
     */
    public IntentFactory2(final gv.a<android.content.Context> appContextProvider) {
        // Holds the context provider only. No Intent is built until get() runs.
        this.contextProvider = appContextProvider;
    }

    /**
     * This method creates the instance of IntentFactory2.
     *
     * @param appContextProvider (Provider<Context>)
     * @return IntentFactory2.
     */
    public static IntentFactory2 create(gv.a<android.content.Context> appContextProvider) {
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
        return j.f(LocationIntents.createAlarmIntent(context));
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
