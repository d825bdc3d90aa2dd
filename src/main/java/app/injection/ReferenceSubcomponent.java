/*
 * Injector for ReferenceFragment; its Factory creates one for each fragment instance.
 */
package app.injection;

import app.reference.ReferenceFragment;

import dagger.android.AndroidInjector;

public interface ReferenceSubcomponent extends AndroidInjector<ReferenceFragment> {
  interface Factory extends AndroidInjector.Factory<ReferenceFragment> {}
}
