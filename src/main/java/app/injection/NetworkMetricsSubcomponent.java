/*
 * Declares the injector for NetworkMetricsFragment along with a Factory that creates one per
 * instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment;

import dagger.android.AndroidInjector;

public interface NetworkMetricsSubcomponent extends AndroidInjector<NetworkMetricsFragment> {
    interface Factory extends AndroidInjector.Factory<NetworkMetricsFragment> {}
}
