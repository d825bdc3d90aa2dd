package app.dialogs;

import androidx.lifecycle.LiveData;

import app.resources2.ThemedDialogBuilder;

import dagger.MembersInjector;

import theme.ThemeColors;

/**
 * Injects FavoriteEditDialog: the LiveData goes to themeColors and the helper goes to
 * themedAlertDialog.
 */
public final class ListDialogInjector implements MembersInjector<FavoriteEditDialog> {

  public static void injectLiveData(
      FavoriteEditDialog instance, LiveData<ThemeColors> liveData) {
    instance.themeColors = liveData;
  }

  public static void injectHelper(
      FavoriteEditDialog instance, ThemedDialogBuilder helper) {
    instance.themedAlertDialog = helper;
  }
}
