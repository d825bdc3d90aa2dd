package app.di2;

import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for NetworkMetricsActivity.
 */
public interface NetworkMetricsActivityInjector extends AndroidInjector<NetworkMetricsActivity> {


    /**
     * Factory of the NetworkMetricsActivity injector.
     */
    interface Builder extends AndroidInjector.Factory<NetworkMetricsActivity> {
    }
}
