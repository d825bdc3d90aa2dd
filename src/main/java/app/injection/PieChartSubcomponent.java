/*
 * Declares the injector for PieChartFragment and the Factory that creates one per instance.
 */
package app.injection;

import app.chart2.PieChartFragment;

import dagger.android.AndroidInjector;

public interface PieChartSubcomponent extends AndroidInjector<PieChartFragment> {
    interface Factory extends AndroidInjector.Factory<PieChartFragment> {}
}
