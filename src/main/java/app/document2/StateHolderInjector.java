package app.document2;

import androidx.lifecycle.LiveData;

import rt.b;

import theme.ThemeColors;

/**
 * Sets the isDark and themeColors fields on a SortDialogFragment instance.
 */
public final class StateHolderInjector implements b<SortDialogFragment> {
  public static void injectVisibility(SortDialogFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectHost(SortDialogFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
