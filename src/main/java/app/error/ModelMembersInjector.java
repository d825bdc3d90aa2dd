package app.error;

import app.resources2.ThemedDialogBuilder;

/**
 * Writes the dialog builder straight into ErrorDetailDialog's field.
 */
public final class ModelMembersInjector implements rt.b<ErrorDetailDialog> {

  public static void injectDependency(
      ErrorDetailDialog instance, ThemedDialogBuilder themedAlertDialog) {
    instance.themedAlertDialog = themedAlertDialog;
  }
}
