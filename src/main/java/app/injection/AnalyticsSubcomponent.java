/*
 * Injector for AnalyticsFragment; its Factory builds one from each fragment handed in.
 */
package app.injection;

import app.analytics.wiring.AnalyticsFragment;

import dagger.android.AndroidInjector;

public interface AnalyticsSubcomponent extends AndroidInjector<AnalyticsFragment> {
  interface Factory extends AndroidInjector.Factory<AnalyticsFragment> {}
}
