/*
 * Dagger members injector for RedirectionDialogFragment. It sets the dialog builder and the
 * theme-colors LiveData directly into the fragment's package-visible fields. onCreateDialog and
 * onStart read both, so injection has to happen before the dialog is created.
 */
package jaldanix;

import androidx.lifecycle.LiveData;

import app.resources2.ThemedDialogBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

import theme.ThemeColors;

public final class RedirectionDialogFragmentMembersInjector implements MembersInjector<RedirectionDialogFragment> {
  private final Provider<ThemedDialogBuilder> builderProvider;
  private final Provider<LiveData<ThemeColors>> liveDataProvider;

  public RedirectionDialogFragmentMembersInjector(Provider<ThemedDialogBuilder> builderProvider, Provider<LiveData<ThemeColors>> liveDataProvider) {
    this.builderProvider = builderProvider;
    this.liveDataProvider = liveDataProvider;
  }

  public static MembersInjector<RedirectionDialogFragment> create(Provider<ThemedDialogBuilder> builderProvider, Provider<LiveData<ThemeColors>> liveDataProvider) {
    return new RedirectionDialogFragmentMembersInjector(builderProvider, liveDataProvider);
  }

  @Override
  public void injectMembers(RedirectionDialogFragment instance) {
    // Both providers are read on each injection. The LiveData object itself is stored, so the
    // fragment sees whatever value it holds when it reads it.
    injectTracker(instance, builderProvider.get());
    injectThemeState(instance, liveDataProvider.get());
  }

    public static void injectTracker(RedirectionDialogFragment fragment, ThemedDialogBuilder builder) {
        fragment.analyticsTracker = builder;
    }

    public static void injectThemeState(RedirectionDialogFragment fragment, LiveData<ThemeColors> liveData) {
        fragment.themeState = liveData;
    }
}
