package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.analytics.LocaleHelper;
import rt.b;

/**
 * Sets the one field-injected member of AppPreferences, which getAppLanguage requires.
 */
public final class AppPreferencesMembersInjector implements b<AppPreferences> {

    public static void injectEnvironmentSettings(AppPreferences instance, LocaleHelper localeHelper) {
        instance.environmentSettings = localeHelper;
    }
}
