/*
 * Injector for StatsFragment; the Factory creates one per fragment instance.
 */
package app.injection;

import app.stats.StatsFragment;

import dagger.android.AndroidInjector;

public interface StatsSubcomponent extends AndroidInjector<StatsFragment> {
  interface Factory extends AndroidInjector.Factory<StatsFragment> {}
}
