package analytics;

import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics;
import com.zennetec.sdk.analytics.AnalyticsTracker;

import gv.a;

import tt.e;

/**
 * Builds ApplicationLifecycleAnalytics from two providers. Only the lifecycle owner is resolved on
 * each get(); the tracker provider is handed through unresolved.
 */
public final class ApplicationLifecycleAnalyticsFactory implements e<ApplicationLifecycleAnalytics> {
    private final a<LifecycleOwner> lifecycleOwnerProvider;
    private final a<AnalyticsTracker> analyticsProvider;

    public ApplicationLifecycleAnalyticsFactory(a<LifecycleOwner> lifecycleOwnerProvider, a<AnalyticsTracker> analyticsProvider) {
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ApplicationLifecycleAnalytics get() {
        // The tracker provider is passed as-is, so resolving it is left to
        // ApplicationLifecycleAnalytics.
        return newInstance(lifecycleOwnerProvider.get(), analyticsProvider);
    }

    public static ApplicationLifecycleAnalyticsFactory create(a<LifecycleOwner> lifecycleOwnerProvider, a<AnalyticsTracker> analyticsProvider) {
        return new ApplicationLifecycleAnalyticsFactory(lifecycleOwnerProvider, analyticsProvider);
    }

    public static ApplicationLifecycleAnalytics newInstance(LifecycleOwner owner, a<AnalyticsTracker> analyticsProvider) {
        return new ApplicationLifecycleAnalytics(owner, analyticsProvider);
    }
}
