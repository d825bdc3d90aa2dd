/*
 * Injector for ScreenAlertDialog, whose Factory builds one for each dialog instance.
 */
package app.injection;

import app.dialogs.ScreenAlertDialog;

import dagger.android.AndroidInjector;

public interface ScreenAlertDialogSubcomponent extends AndroidInjector<ScreenAlertDialog> {
  interface Factory extends AndroidInjector.Factory<ScreenAlertDialog> {}
}
