/*
 * Dagger members injector for WriteBackDialogFragment. It writes the ThemeColors provider and the
 * dialog builder into the fragment's package-visible fields, which the fragment reads when its
 * dialog is shown.
 */
package jaldanix;

import app.resources2.ThemedDialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeColors;

public final class WriteBackDialogFragmentMembersInjector implements MembersInjector<WriteBackDialogFragment> {
  private final Provider<ThemeColors> themeProviderProvider;
  private final Provider<ThemedDialogBuilder> builderProvider;

  public WriteBackDialogFragmentMembersInjector(Provider<ThemeColors> themeProviderProvider, Provider<ThemedDialogBuilder> builderProvider) {
    this.themeProviderProvider = themeProviderProvider;
    this.builderProvider = builderProvider;
  }

  public static MembersInjector<WriteBackDialogFragment> create(Provider<ThemeColors> themeProviderProvider, Provider<ThemedDialogBuilder> builderProvider) {
    return new WriteBackDialogFragmentMembersInjector(themeProviderProvider, builderProvider);
  }

  @Override
  public void injectMembers(WriteBackDialogFragment instance) {
    // The provider itself is stored rather than a value from it, so the dialog gets current colors
    // on each show. The builder is resolved once per injection.
    injectSettings(instance, themeProviderProvider);
    injectTracker(instance, builderProvider.get());
  }

    public static void injectSettings(WriteBackDialogFragment writeBackDialogFragment, Provider<ThemeColors> themeProvider) {
        writeBackDialogFragment.settings = themeProvider;
    }

    public static void injectTracker(WriteBackDialogFragment writeBackDialogFragment, ThemedDialogBuilder builder) {
        writeBackDialogFragment.analyticsTracker = builder;
    }
}
