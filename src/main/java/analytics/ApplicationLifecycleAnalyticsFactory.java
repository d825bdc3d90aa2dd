/*
 * Dagger factory that builds ApplicationLifecycleAnalytics from two providers. get() resolves the
 * lifecycle owner at once but passes the tracker provider itself to the constructor, which leaves
 * resolving the tracker to the analytics object. create() and newInstance() are the static entry
 * points.
 */
package analytics;

import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics;
import com.zennetec.sdk.analytics.AnalyticsTracker;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class ApplicationLifecycleAnalyticsFactory implements Factory<ApplicationLifecycleAnalytics> {
    private final Provider<LifecycleOwner> lifecycleOwnerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    public ApplicationLifecycleAnalyticsFactory(Provider<LifecycleOwner> lifecycleOwnerProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ApplicationLifecycleAnalytics get() {
        // The owner is resolved on every get() call and nothing is cached here, so each result
        // holds whatever owner the provider returns at that moment.
        return newInstance(lifecycleOwnerProvider.get(), analyticsProvider);
    }

    public static ApplicationLifecycleAnalyticsFactory create(Provider<LifecycleOwner> lifecycleOwnerProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new ApplicationLifecycleAnalyticsFactory(lifecycleOwnerProvider, analyticsProvider);
    }

    public static ApplicationLifecycleAnalytics newInstance(LifecycleOwner owner, Provider<AnalyticsTracker> analyticsProvider) {
        return new ApplicationLifecycleAnalytics(owner, analyticsProvider);
    }
}
