/*
 * Injector for ChartFragment; the Factory makes one per fragment instance.
 */
package app.injection;

import app.chart.ChartFragment;

import dagger.android.AndroidInjector;

public interface ChartSubcomponent extends AndroidInjector<ChartFragment> {
    interface Factory extends AndroidInjector.Factory<ChartFragment> {}
}
