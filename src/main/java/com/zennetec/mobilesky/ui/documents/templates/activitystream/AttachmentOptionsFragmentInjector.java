/*
 * Gives an AttachmentOptionsFragment its enabled-state LiveData and theme colors after
 * construction. injectMembers resolves both providers once per call and assigns the results
 * through the two static setters, enabled state first, writing the fragment's fields directly.
 * Because LiveData exposes no public setter, the fragment can watch the state through this
 * reference but cannot change it.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AttachmentOptionsFragmentInjector implements MembersInjector<AttachmentOptionsFragment> {
  private final Provider<LiveData<Boolean>> enabledStateProvider;

  private final Provider<ThemeColors> themeColorsProvider;

  public AttachmentOptionsFragmentInjector(Provider<LiveData<Boolean>> enabledStateProvider,
      Provider<ThemeColors> themeColorsProvider) {
    this.enabledStateProvider = enabledStateProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<AttachmentOptionsFragment> create(
      Provider<LiveData<Boolean>> enabledStateProvider, Provider<ThemeColors> themeColorsProvider) {
    return new AttachmentOptionsFragmentInjector(enabledStateProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(AttachmentOptionsFragment instance) {
    injectSetEnabledState(instance, enabledStateProvider.get());
    injectSetThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectSetEnabledState(AttachmentOptionsFragment instance,
      LiveData<Boolean> enabledState) {
    // Assigns the field directly, so AttachmentOptionsFragment must keep enabledState visible
    // within this package.
    instance.enabledState = enabledState;
  }

  public static void injectSetThemeColors(AttachmentOptionsFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
