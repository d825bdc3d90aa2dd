/*
 * Injector for LegalFragment; the Factory creates one per fragment instance.
 */
package app.injection;

import favorites.LegalFragment;

import dagger.android.AndroidInjector;

public interface LegalSubcomponent extends AndroidInjector<LegalFragment> {
  interface Factory extends AndroidInjector.Factory<LegalFragment> {}
}
