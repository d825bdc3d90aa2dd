package app.injection;

import app.chart.ChartFragment;

import dagger.android.AndroidInjector;

/**
 * (s19) Injector for ChartFragment (the chart report screen); Factory creates one per injected instance.
 */
public interface ChartFragmentSubcomponent extends AndroidInjector<ChartFragment> {
  interface Factory extends AndroidInjector.Factory<ChartFragment> {}
}
