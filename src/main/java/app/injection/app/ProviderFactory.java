package app.injection.app;

import app.injection3.PerformanceTrackerFacade;

/**
 * Each get() builds a new PerformanceTraceController around the PerformanceTrackerFacade fetched
 * at that call. AppFactory and the fragment setters take this type.
 */
public final class ProviderFactory implements tt.e<PerformanceTraceController> {
    private final gv.a<PerformanceTrackerFacade> performanceTrackerProvider;

    public ProviderFactory(gv.a<PerformanceTrackerFacade> performanceTrackerProvider) {
        this.performanceTrackerProvider = performanceTrackerProvider;
    }

    public static ProviderFactory create(
            gv.a<PerformanceTrackerFacade> performanceTrackerProvider) {
        return new ProviderFactory(performanceTrackerProvider);
    }

    public static PerformanceTraceController newInstance(PerformanceTrackerFacade performanceTracker) {
        return new PerformanceTraceController(performanceTracker);
    }

    @Override
    public PerformanceTraceController get() {
        return newInstance(performanceTrackerProvider.get());
    }
}
