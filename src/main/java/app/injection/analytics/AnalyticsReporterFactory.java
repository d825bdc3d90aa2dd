/*
 * Builds AnalyticsReporter objects as a Dagger Factory from an AnalyticsEventTracker and an
 * ElapsedTimer; get() resolves both providers on every call and passes them to newInstance, which
 * calls the constructor. TrackerFactory takes a provider of AnalyticsReporter and wraps it as a
 * Lazy.
 */
package app.injection.analytics;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.ElapsedTimer;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class AnalyticsReporterFactory implements Factory<AnalyticsReporter> {
    private final Provider<ElapsedTimer> configProvider;
    private final Provider<AnalyticsEventTracker> sessionProvider;

    /**
     * The tracker comes first and the timer second, both here and in create and newInstance.
     */
    public AnalyticsReporterFactory(Provider<AnalyticsEventTracker> sessionProvider, Provider<ElapsedTimer> configProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    public static AnalyticsReporterFactory create(Provider<AnalyticsEventTracker> sessionProvider, Provider<ElapsedTimer> configProvider) {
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
