/*
 * Declares the injector for CustomMapEditLocationFragment along with its Factory, which creates
 * one per instance.
 */
package app.injection;

import app.custommap.CustomMapEditLocationFragment;

import dagger.android.AndroidInjector;

public interface CustomMapEditLocationSubcomponent extends AndroidInjector<CustomMapEditLocationFragment> {
  interface Factory extends AndroidInjector.Factory<CustomMapEditLocationFragment> {}
}
