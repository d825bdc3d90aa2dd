package app.injection.analytics;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.ElapsedTimer;

import tt.e;

/**
 * Builds a new AnalyticsReporter on every get(); nothing is cached here.
 */
public final class AnalyticsReporterFactory implements e<AnalyticsReporter> {
    private final gv.a<ElapsedTimer> configProvider;
    private final gv.a<AnalyticsEventTracker> sessionProvider;

    /**
     * The tracker provider comes first and the timer provider second, the same order newInstance
     * and create use.
     */
    public AnalyticsReporterFactory(gv.a<AnalyticsEventTracker> sessionProvider, gv.a<ElapsedTimer> configProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    public static AnalyticsReporterFactory create(gv.a<AnalyticsEventTracker> sessionProvider, gv.a<ElapsedTimer> configProvider) {
        return new AnalyticsReporterFactory(sessionProvider, configProvider);
    }

    public static AnalyticsReporter newInstance(AnalyticsEventTracker session, ElapsedTimer config) {
        return new AnalyticsReporter(session, config);
    }

    @Override
    public AnalyticsReporter get() {
        return newInstance(this.sessionProvider.get(), this.configProvider.get());
    }
}
