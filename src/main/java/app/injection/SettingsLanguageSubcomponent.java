/*
 * Injector for SettingsLanguageFragment, with a nested Factory that builds one for each fragment
 * instance.
 */
package app.injection;

import app.settings.language.SettingsLanguageFragment;

import dagger.android.AndroidInjector;

public interface SettingsLanguageSubcomponent extends AndroidInjector<SettingsLanguageFragment> {
  interface Factory extends AndroidInjector.Factory<SettingsLanguageFragment> {}
}
