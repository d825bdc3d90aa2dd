package jaldanix;

import app.resources2.ThemedDialogBuilder;

import rt.b;

import javax.inject.Provider;

import theme.ThemeColors;

/**
 * Writes injected values straight into package-visible fields; the builder lands in the field
 * named analyticsTracker.
 */
public final class WriteBackDialogFragmentMembersInjector implements b<WriteBackDialogFragment> {
    public static void injectSettings(WriteBackDialogFragment writeBackDialogFragment, Provider<ThemeColors> themeProvider) {
        writeBackDialogFragment.settings = themeProvider;
    }

    public static void injectTracker(WriteBackDialogFragment writeBackDialogFragment, ThemedDialogBuilder builder) {
        writeBackDialogFragment.analyticsTracker = builder;
    }
}
