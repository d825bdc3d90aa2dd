/*
 * Declares the injector for ConfirmDialogFragment and the Factory that creates one per instance.
 */
package app.injection;

import app.auth.environments.ConfirmDialogFragment;

import dagger.android.AndroidInjector;

public interface ConfirmDialogSubcomponent extends AndroidInjector<ConfirmDialogFragment> {
  interface Factory extends AndroidInjector.Factory<ConfirmDialogFragment> {}
}
