package app.redirections;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import gv.a;

import rt.b;

/**
 * Assigns both fields directly; run before onCreateView, where a null themeState fails on observe.
 */
public final class RedirectionsFragment_MembersInjector implements b<RedirectionsFragment> {
    public static void injectAnalyticsProvider(RedirectionsFragment instance,
            a<AnalyticsEventTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectThemeState(RedirectionsFragment instance,
            LiveData<ThemeColors> themeState) {
        instance.themeState = themeState;
    }
}
