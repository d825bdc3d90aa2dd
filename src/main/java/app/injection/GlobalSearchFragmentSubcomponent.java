/*
 * Injector for GlobalSearchFragment, with a Factory that builds one for each fragment instance.
 */
package app.injection;

import app.search.GlobalSearchFragment;

import dagger.android.AndroidInjector;

public interface GlobalSearchFragmentSubcomponent extends AndroidInjector<GlobalSearchFragment> {
  interface Factory extends AndroidInjector.Factory<GlobalSearchFragment> {}
}
