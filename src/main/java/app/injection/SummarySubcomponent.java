/*
 * Declares the injector for SummaryFragment and a Factory that builds one per instance.
 */
package app.injection;

import app.reference.SummaryFragment;

import dagger.android.AndroidInjector;

public interface SummarySubcomponent extends AndroidInjector<SummaryFragment> {
  interface Factory extends AndroidInjector.Factory<SummaryFragment> {}
}
