/*
 * Injector for CustomMapErrorFragment, whose Factory creates one for each fragment instance passed
 * in.
 */
package app.injection;

import app.custommap.CustomMapErrorFragment;

import dagger.android.AndroidInjector;

public interface CustomMapErrorSubcomponent extends AndroidInjector<CustomMapErrorFragment> {
  interface Factory extends AndroidInjector.Factory<CustomMapErrorFragment> {}
}
