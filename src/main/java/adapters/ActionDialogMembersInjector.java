package adapters;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Both fields are read in onCreateDialog, so they must be set before it runs.
 */
public final class ActionDialogMembersInjector implements rt.b<ActionButtonDialog> {
  public static void injectOfflineState(ActionButtonDialog instance,
      LiveData<Boolean> offlineState) {
    instance.offlineState = offlineState;
  }

  public static void injectTheme(ActionButtonDialog instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
