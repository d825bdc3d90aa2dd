/*
 * Dagger members injector for SortDialogFragment that sets its isDark LiveData and themeColors
 * fields from two providers, each resolved once per injectMembers call. The static setters assign
 * the fields directly, so those fields must be visible from this package.
 */
package app.document2;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import javax.inject.Provider;

import theme.ThemeColors;

public final class StateHolderInjector implements MembersInjector<SortDialogFragment> {
  private final Provider<LiveData<Boolean>> isDarkProvider;
  private final Provider<ThemeColors> themeColorsProvider;

  public StateHolderInjector(Provider<LiveData<Boolean>> isDarkProvider, Provider<ThemeColors> themeColorsProvider) {
    this.isDarkProvider = isDarkProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<SortDialogFragment> create(Provider<LiveData<Boolean>> isDarkProvider, Provider<ThemeColors> themeColorsProvider) {
    return new StateHolderInjector(isDarkProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(SortDialogFragment instance) {
    injectVisibility(instance, isDarkProvider.get());
    injectHost(instance, themeColorsProvider.get());
  }

  /**
   * Assigns the isDark field; the method name does not follow the field name.
   */
  public static void injectVisibility(SortDialogFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  /**
   * Assigns the themeColors field.
   */
  public static void injectHost(SortDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
