package app.injection;

import app.paramlist.ParamsListFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ParamsListFragment; Factory creates one per injected instance.
 */
public interface ParamsListSubcomponent extends AndroidInjector<ParamsListFragment> {
  interface Factory extends AndroidInjector.Factory<ParamsListFragment> {}
}
