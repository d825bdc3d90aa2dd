/*
 * Dagger factory that builds a new ForegroundTracker from the Application and a TimerProvider on
 * each get().
 */
package app.util;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppDataFactory implements Factory<ForegroundTracker> {
    private final Provider<Application> applicationProvider;

    /**
     * Despite its name, supplies a TimerProvider rather than preferences.
     */
    private final Provider<TimerProvider> preferencesProvider;

    public AppDataFactory(Provider<Application> app, Provider<TimerProvider> prefs) {
        this.applicationProvider = app;
        this.preferencesProvider = prefs;
    }

    @Override
    public ForegroundTracker get() {
        return newInstance(applicationProvider.get(), preferencesProvider.get());
    }

    public static AppDataFactory create(Provider<Application> appProvider, Provider<TimerProvider> prefsProvider) {
        return new AppDataFactory(appProvider, prefsProvider);
    }

    public static ForegroundTracker newInstance(Application app, TimerProvider prefs) {
        return new ForegroundTracker(app, prefs);
    }
}
