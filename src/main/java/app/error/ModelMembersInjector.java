package app.error;

import app.resources2.ThemedDialogBuilder;

/**
 * Writes the dialog builder straight into ErrorDetailDialog's field.
 */
public final class ModelMembersInjector implements dagger.MembersInjector<ErrorDetailDialog> {

  public static void injectDependency(
      ErrorDetailDialog instance, ThemedDialogBuilder themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }
}
