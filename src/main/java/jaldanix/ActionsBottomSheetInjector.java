package jaldanix;

import androidx.lifecycle.LiveData;

import app.resources2.OfflineModeController;

import rt.b;

import theme.ThemeColors;

/**
 * Each method assigns one field directly, which is why those fields in ActionsBottomSheetFragment
 * are package-visible rather than private.
 */
public final class ActionsBottomSheetInjector implements b<ActionsBottomSheetFragment> {
  public static void injectThemeEnabled(ActionsBottomSheetFragment instance,
      LiveData<Boolean> themeEnabled) {
    instance.themeEnabled = themeEnabled;
  }

  public static void injectScreenStyle(ActionsBottomSheetFragment instance,
      ThemeColors screenStyle) {
    instance.screenStyle = screenStyle;
  }

  public static void injectConnectivityState(ActionsBottomSheetFragment instance,
      OfflineModeController connectivityState) {
    instance.connectivityState = connectivityState;
  }
}
