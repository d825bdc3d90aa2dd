package app.document.model;

import app.servicenow.MapDownloader;
import app.servicenow.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a SingleScore from a ServiceNowManager and a MapDownloader. Both are resolved on every
 * get(), so each SingleScore receives whatever the providers return at that moment.
 */
public final class PairFactory implements Factory<SingleScore> {

    private final Provider<ServiceNowManager> hostProvider;

    private final Provider<MapDownloader> helperProvider;

    public PairFactory(Provider<ServiceNowManager> provider, Provider<MapDownloader> provider2) {
        this.hostProvider = provider;
        this.helperProvider = provider2;
    }

    public static PairFactory create(Provider<ServiceNowManager> provider, Provider<MapDownloader> provider2) {
        return new PairFactory(provider, provider2);
    }

    public static SingleScore newInstance(ServiceNowManager serviceNowManager, MapDownloader mapDownloader) {
        return new SingleScore(serviceNowManager, mapDownloader);
    }

    @Override // javax.inject.Provider
    public SingleScore get() {
        return newInstance(this.hostProvider.get(), this.helperProvider.get());
    }
}
