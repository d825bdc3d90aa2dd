/*
 * Builds AppPreferences as a Dagger Factory. get() resolves an EnvironmentPreferencesProvider,
 * constructs the object through newInstance, then assigns its LocaleHelper with
 * AppPreferencesMembersInjector.injectEnvironmentSettings before returning it. Each get()
 * therefore yields a new, fully injected instance.
 */
package com.zennetec.mobilesky.utils;

import app.storage.EnvironmentPreferencesProvider;
import com.zennetec.sdk.analytics.LocaleHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppPreferencesProvider implements Factory<AppPreferences> {
    private final Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider;
    private final Provider<LocaleHelper> localeHelperProvider;

    public AppPreferencesProvider(Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider,
                                  Provider<LocaleHelper> localeHelperProvider) {
        this.environmentPreferencesProvider = environmentPreferencesProvider;
        this.localeHelperProvider = localeHelperProvider;
    }

    public static AppPreferencesProvider create(Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider,
                                                Provider<LocaleHelper> localeHelperProvider) {
        return new AppPreferencesProvider(environmentPreferencesProvider, localeHelperProvider);
    }

    /**
     * Leaves environmentSettings unset, so an object built only through this method fails in
     * getAppLanguage until the field is injected.
     */
    public static AppPreferences newInstance(EnvironmentPreferencesProvider environmentPreferencesProvider) {
        return new AppPreferences(environmentPreferencesProvider);
    }

    @Override
    public AppPreferences get() {
        AppPreferences instance = newInstance(environmentPreferencesProvider.get());
        // Runs after construction and before return, so no caller of get() ever sees the object
        // without its LocaleHelper.
        AppPreferencesMembersInjector.injectEnvironmentSettings(instance, localeHelperProvider.get());
        return instance;
    }
}
