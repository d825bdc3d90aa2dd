/*
 * Declares the injector for NowLineChartFragment and the Factory that creates it per instance.
 */
package app.injection;

import app.chart2.NowLineChartFragment;

import dagger.android.AndroidInjector;

public interface NowLineChartSubcomponent extends AndroidInjector<NowLineChartFragment> {
    interface Factory extends AndroidInjector.Factory<NowLineChartFragment> {}
}
