package app.injection;

import app.paramlist.ParamListFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ParamListFragment; Factory creates one per injected instance.
 */
public interface ParamsListSubcomponent extends AndroidInjector<ParamListFragment> {
  interface Factory extends AndroidInjector.Factory<ParamListFragment> {}
}
