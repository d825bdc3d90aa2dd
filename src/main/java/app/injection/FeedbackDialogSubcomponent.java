/*
 * Declares the injector for FeedbackDialog and a Factory that builds one per dialog.
 */
package app.injection;

import app.dialogs.FeedbackDialog;

import dagger.android.AndroidInjector;

public interface FeedbackDialogSubcomponent extends AndroidInjector<FeedbackDialog> {
  interface Factory extends AndroidInjector.Factory<FeedbackDialog> {}
}
