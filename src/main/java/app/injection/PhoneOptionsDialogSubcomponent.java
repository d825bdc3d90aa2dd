/*
 * Injector for PhoneOptionsDialogFragment, with a Factory that creates one for every dialog
 * fragment instance.
 */
package app.injection;

import app.document2.PhoneOptionsDialogFragment;

import dagger.android.AndroidInjector;

public interface PhoneOptionsDialogSubcomponent extends AndroidInjector<PhoneOptionsDialogFragment> {
  interface Factory extends AndroidInjector.Factory<PhoneOptionsDialogFragment> {}
}
