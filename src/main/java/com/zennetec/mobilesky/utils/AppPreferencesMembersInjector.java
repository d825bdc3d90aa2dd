/*
 * Sets the one injected field of AppPreferences, environmentSettings, from a LocaleHelper provider
 * that is stored at construction and resolved once per injectMembers call.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LocaleHelper;
import dagger.MembersInjector;

public final class AppPreferencesMembersInjector implements MembersInjector<AppPreferences> {
    private final javax.inject.Provider<LocaleHelper> environmentSettingsProvider;

    public AppPreferencesMembersInjector(javax.inject.Provider<LocaleHelper> environmentSettingsProvider) {
        this.environmentSettingsProvider = environmentSettingsProvider;
    }

    public static MembersInjector<AppPreferences> create(javax.inject.Provider<LocaleHelper> environmentSettingsProvider) {
        return new AppPreferencesMembersInjector(environmentSettingsProvider);
    }

    @Override
    public void injectMembers(AppPreferences instance) {
        injectEnvironmentSettings(instance, environmentSettingsProvider.get());
    }

    /**
     * AppPreferencesProvider.get calls this directly after constructing an AppPreferences, without
     * going through injectMembers.
     */
    public static void injectEnvironmentSettings(AppPreferences instance, LocaleHelper localeHelper) {
        instance.environmentSettings = localeHelper;
    }
}
