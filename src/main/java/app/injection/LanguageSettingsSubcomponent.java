/*
 * Injector for LanguageSettingsFragment, with a nested Factory that builds one for each fragment
 * instance.
 */
package app.injection;

import app.settings.language.LanguageSettingsFragment;

import dagger.android.AndroidInjector;

public interface LanguageSettingsSubcomponent extends AndroidInjector<LanguageSettingsFragment> {
  interface Factory extends AndroidInjector.Factory<LanguageSettingsFragment> {}
}
