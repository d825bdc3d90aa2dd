package app.injection.analytics;

import app.servicenow.RestClient;

import impersonation.ImpersonationTimeoutAlarmManager;

import tt.e;

/**
 * Builds a new ImpersonationRepository on every get().
 */
public final class TrackerFactory implements e<ImpersonationRepository> {
    private final gv.a<RestClient> clientProvider;
    private final gv.a<AnalyticsReporter> handlerProvider;
    private final gv.a<ImpersonationTimeoutAlarmManager> engineProvider;

    /**
     * The parameter order is client, alarm manager, reporter. Callers of create must keep this
     * order.
     */
    public TrackerFactory(gv.a<RestClient> clientProvider, gv.a<ImpersonationTimeoutAlarmManager> engineProvider, gv.a<AnalyticsReporter> handlerProvider) {
        this.clientProvider = clientProvider;
        this.engineProvider = engineProvider;
        this.handlerProvider = handlerProvider;
    }

    public static TrackerFactory create(gv.a<RestClient> clientProvider, gv.a<ImpersonationTimeoutAlarmManager> engineProvider, gv.a<AnalyticsReporter> handlerProvider) {
        return new TrackerFactory(clientProvider, engineProvider, handlerProvider);
    }

    public static ImpersonationRepository newInstance(RestClient client, ImpersonationTimeoutAlarmManager engine, rt.a<AnalyticsReporter> handler) {
        return new ImpersonationRepository(client, engine, handler);
    }

    @Override
    public ImpersonationRepository get() {
        // The client and alarm manager are resolved now. The reporter provider is not resolved
        // with get(); it goes through tt.d.a and reaches the repository as rt.a.
        return newInstance(this.clientProvider.get(), this.engineProvider.get(), tt.d.a(this.handlerProvider));
    }
}
