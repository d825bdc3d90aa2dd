package app.injection;

import app.chart2.NowBarChartFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for NowBarChartFragment; Factory creates one per injected instance.
 */
public interface NowBarChartSubcomponent extends AndroidInjector<NowBarChartFragment> {
    interface Factory extends AndroidInjector.Factory<NowBarChartFragment> {}
}
