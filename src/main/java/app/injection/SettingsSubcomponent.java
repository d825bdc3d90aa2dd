/*
 * Injector for SettingsFragment, with a Factory that builds one per instance.
 */
package app.injection;

import favorites.SettingsFragment;

import dagger.android.AndroidInjector;

public interface SettingsSubcomponent extends AndroidInjector<SettingsFragment> {
  interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
}
