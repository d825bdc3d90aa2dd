package jaldanix;

import androidx.lifecycle.LiveData;

import app.resources2.ThemedDialogBuilder;

import rt.b;

import theme.ThemeColors;

/**
 * Writes injected values into package-visible fields. Both must be set before onCreateDialog or
 * onStart read them.
 */
public final class RedirectionDialogFragmentMembersInjector implements b<RedirectionDialogFragment> {

    public static void injectTracker(RedirectionDialogFragment fragment, ThemedDialogBuilder builder) {
        fragment.analyticsTracker = builder;
    }

    public static void injectThemeState(RedirectionDialogFragment fragment, LiveData<ThemeColors> liveData) {
        fragment.themeState = liveData;
    }
}
