/*
 * Injector for ImpersonationDialogFragment, with a Factory that creates one for each dialog
 * fragment instance.
 */
package app.injection;

import app.impersonate.ImpersonationDialogFragment;

import dagger.android.AndroidInjector;

public interface ImpersonationDialogSubcomponent extends AndroidInjector<ImpersonationDialogFragment> {
  interface Factory extends AndroidInjector.Factory<ImpersonationDialogFragment> {}
}
