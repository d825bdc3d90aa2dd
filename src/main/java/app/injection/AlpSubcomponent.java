/*
 * Injector for AlpFragment, with a Factory creating one per fragment instance.
 */
package app.injection;

import adapters.AlpFragment;

import dagger.android.AndroidInjector;

public interface AlpSubcomponent extends AndroidInjector<AlpFragment> {
  interface Factory extends AndroidInjector.Factory<AlpFragment> {}
}
