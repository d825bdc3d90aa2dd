/*
 * Dagger factory that builds a new PerformanceTraceController around a PerformanceTrackerFacade
 * obtained from its single provider.
 */
package app.injection.app;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.injection3.PerformanceTrackerFacade;

public final class ProviderFactory implements Factory<PerformanceTraceController> {
    private final Provider<PerformanceTrackerFacade> performanceTrackerProvider;

    public ProviderFactory(Provider<PerformanceTrackerFacade> performanceTrackerProvider) {
        this.performanceTrackerProvider = performanceTrackerProvider;
    }

    public static ProviderFactory create(
            Provider<PerformanceTrackerFacade> performanceTrackerProvider) {
        return new ProviderFactory(performanceTrackerProvider);
    }

    /**
     * Direct construction path for callers that already hold a facade; it bypasses the provider
     * entirely.
     */
    public static PerformanceTraceController newInstance(PerformanceTrackerFacade performanceTracker) {
        return new PerformanceTraceController(performanceTracker);
    }

    @Override
    public PerformanceTraceController get() {
        // Each call yields a new controller. Whether the wrapped facade is shared between
        // controllers depends on what the provider returns.
        return newInstance(performanceTrackerProvider.get());
    }
}
