package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LocaleHelper;
import dagger.MembersInjector;

/**
 * Sets the one field-injected member of AppPreferences, which getAppLanguage requires.
 */
public final class AppPreferencesMembersInjector implements MembersInjector<AppPreferences> {

    public static void injectEnvironmentSettings(AppPreferences instance, LocaleHelper localeHelper) {
        instance.environmentSettings = localeHelper;
    }
}
