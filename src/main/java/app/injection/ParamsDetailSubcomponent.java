/*
 * Declares the injector for ParamsDetailFragment and a Factory that makes one per fragment
 * instance.
 */
package app.injection;

import app.paramlist.ParamsDetailFragment;

import dagger.android.AndroidInjector;

public interface ParamsDetailSubcomponent extends AndroidInjector<ParamsDetailFragment> {
  interface Factory extends AndroidInjector.Factory<ParamsDetailFragment> {}
}
