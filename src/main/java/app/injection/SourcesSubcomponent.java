/*
 * Declares the injector for SourcesFragment and its per-instance Factory.
 */
package app.injection;

import sources.SourcesFragment;

import dagger.android.AndroidInjector;

public interface SourcesSubcomponent extends AndroidInjector<SourcesFragment> {
  interface Factory extends AndroidInjector.Factory<SourcesFragment> {}
}
