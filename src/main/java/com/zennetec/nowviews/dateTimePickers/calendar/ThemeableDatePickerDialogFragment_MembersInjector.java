/*
 * Injects ThemeColors into a ThemeableDatePickerDialogFragment. Each injectMembers() call fetches
 * a value from the provider and assigns it straight to the public lateinit field, which is why
 * that field must stay accessible from this class.
 */
package com.zennetec.nowviews.dateTimePickers.calendar;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import theme.ThemeColors;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThemeableDatePickerDialogFragment_MembersInjector implements MembersInjector<ThemeableDatePickerDialogFragment> {
  private final Provider<ThemeColors> themeColorsProvider;

  public ThemeableDatePickerDialogFragment_MembersInjector(Provider<ThemeColors> themeColorsProvider) {
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<ThemeableDatePickerDialogFragment> create(
      Provider<ThemeColors> themeColorsProvider) {
    return new ThemeableDatePickerDialogFragment_MembersInjector(themeColorsProvider);
  }

  @Override
  public void injectMembers(ThemeableDatePickerDialogFragment instance) {
    injectThemeColors(instance, themeColorsProvider.get());
  }

  // The annotation names the field this static method fills, so the field's owner and name must
  // match it.
  @InjectedFieldSignature("com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment.themeColors")
  public static void injectThemeColors(ThemeableDatePickerDialogFragment instance,
      ThemeColors themeColors) {
    // Direct assignment with no null check; a ThemeColors supplied by the caller replaces whatever
    // was there.
    instance.themeColors = themeColors;
  }
}
