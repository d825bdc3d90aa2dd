/*
 * Builds ImpersonationRepository objects as a Dagger Factory from a RestClient, an
 * ImpersonationTimeoutAlarmManager and an AnalyticsReporter. The client and the alarm manager are
 * plain arguments, while the reporter arrives as a Dagger Lazy, so building the repository does
 * not build a reporter.
 */
package app.injection.analytics;

import app.servicenow.RestClient;

import impersonation.ImpersonationTimeoutAlarmManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
public final class TrackerFactory implements Factory<ImpersonationRepository> {
    private final Provider<RestClient> clientProvider;
    private final Provider<AnalyticsReporter> handlerProvider;
    private final Provider<ImpersonationTimeoutAlarmManager> engineProvider;

    public TrackerFactory(Provider<RestClient> clientProvider, Provider<ImpersonationTimeoutAlarmManager> engineProvider, Provider<AnalyticsReporter> handlerProvider) {
        this.clientProvider = clientProvider;
        this.engineProvider = engineProvider;
        this.handlerProvider = handlerProvider;
    }

    public static TrackerFactory create(Provider<RestClient> clientProvider, Provider<ImpersonationTimeoutAlarmManager> engineProvider, Provider<AnalyticsReporter> handlerProvider) {
        return new TrackerFactory(clientProvider, engineProvider, handlerProvider);
    }

    /**
     * When get() builds the Lazy with DoubleCheck.lazy, the wrapped provider is called only on the
     * first get() and that same instance is returned on later calls, so the repository sees one
     * reporter however often it asks.
     */
    public static ImpersonationRepository newInstance(RestClient client, ImpersonationTimeoutAlarmManager engine, Lazy<AnalyticsReporter> handler) {
        return new ImpersonationRepository(client, engine, handler);
    }

    @Override
    public ImpersonationRepository get() {
        // The client and alarm manager are resolved now. The reporter provider is not resolved
        // with get(); it goes through DoubleCheck.a and reaches the repository as Lazy.
        return newInstance(this.clientProvider.get(), this.engineProvider.get(), DoubleCheck.lazy(this.handlerProvider));
    }
}
