/*
 * Injects ThemeColors into a ThemeableTimePickerDialogFragment. Each injectMembers() call fetches
 * a value from the provider and assigns it straight to the public lateinit field, which is why
 * that field must stay accessible from this class.
 */
package com.zennetec.nowviews.dateTimePickers.clock;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import theme.ThemeColors;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeableTimePickerDialogFragment_MembersInjector implements MembersInjector<ThemeableTimePickerDialogFragment> {
  private final Provider<ThemeColors> themeColorsProvider;

  public ThemeableTimePickerDialogFragment_MembersInjector(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<ThemeableTimePickerDialogFragment> create(
      Provider<ThemeColors> themeColorsProvider) {
    return new ThemeableTimePickerDialogFragment_MembersInjector(themeColorsProvider);
  }

  @Override
  public void injectMembers(ThemeableTimePickerDialogFragment instance) {
    injectThemeColors(instance, themeColorsProvider.get());
  }

  // The annotation names the field this static method fills, so the field's owner and name must
  // match it.
  @InjectedFieldSignature("com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment.themeColors")
  public static void injectThemeColors(ThemeableTimePickerDialogFragment instance,
      ThemeColors themeColors) {
    // Direct assignment with no null check; a ThemeColors supplied by the caller replaces whatever
    // was there.
    instance.themeColors = themeColors;
  }
}
