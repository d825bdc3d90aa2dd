/*
 * Injector for PinSettingsFragment, whose Factory builds one for each fragment instance.
 */
package app.injection;

import security.PinSettingsFragment;

import dagger.android.AndroidInjector;

public interface PinSettingsSubcomponent extends AndroidInjector<PinSettingsFragment> {
  interface Factory extends AndroidInjector.Factory<PinSettingsFragment> {}
}
