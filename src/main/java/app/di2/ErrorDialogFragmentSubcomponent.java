/*
 * Dagger-Android injector for ErrorDialogFragment, with a nested Builder as its AndroidInjector
 * factory.
 */
package app.di2;

import app.dialogs.ErrorDialogFragment;

import dagger.android.AndroidInjector;

public interface ErrorDialogFragmentSubcomponent extends AndroidInjector<ErrorDialogFragment> {
  public interface Builder extends AndroidInjector.Factory<ErrorDialogFragment> {
  }
}
