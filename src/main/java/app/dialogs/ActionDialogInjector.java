package app.dialogs;

import androidx.lifecycle.LiveData;

import app.resources2.ThemedDialogBuilder;

import dagger.MembersInjector;

import theme.ThemeColors;

/**
 * Injects EnvironmentEditDialog: the LiveData goes to themeColors and the helper goes to
 * themedAlertDialog.
 */
public final class ActionDialogInjector implements MembersInjector<EnvironmentEditDialog> {

  public static void injectLiveData(
      EnvironmentEditDialog instance, LiveData<ThemeColors> liveData) {
    instance.themeColors = liveData;
  }

  public static void injectHelper(
      EnvironmentEditDialog instance, ThemedDialogBuilder helper) {
    instance.themedAlertDialog = helper;
  }
}
