package app.injection;

import app.chart.ChartFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ChartFragment (the chart report screen); Factory creates one per injected instance.
 */
public interface ChartFragmentSubcomponent extends AndroidInjector<ChartFragment> {
  interface Factory extends AndroidInjector.Factory<ChartFragment> {}
}
