/*
 * Declares the injector for SettingsPreferencesFragment together with the Factory that creates one
 * per instance.
 */
package app.injection;

import favorites.SettingsPreferencesFragment;

import dagger.android.AndroidInjector;

public interface SettingsPreferencesSubcomponent extends AndroidInjector<SettingsPreferencesFragment> {
  interface Factory extends AndroidInjector.Factory<SettingsPreferencesFragment> {}
}
