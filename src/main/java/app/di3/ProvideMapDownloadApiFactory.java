/*
 * Supplies a MapDownloadApi by passing the MapDownloadApiProvider from its provider to the
 * module's provideCache.
 */
package app.di3;

import api.mobile.MapDownloadApi;
import api.mobile.MapDownloadApiProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMapDownloadApiFactory implements Factory<MapDownloadApi> {
    private final AppModule module;

    /**
     * dirProvider yields the MapDownloadApiProvider, the only input to provideCache.
     */
    private final Provider<MapDownloadApiProvider> dirProvider;

    public ProvideMapDownloadApiFactory(AppModule module, Provider<MapDownloadApiProvider> dirProvider) {
        this.module = module;
        this.dirProvider = dirProvider;
    }

    public static ProvideMapDownloadApiFactory create(AppModule module,
                                           Provider<MapDownloadApiProvider> dirProvider) {
        return new ProvideMapDownloadApiFactory(module, dirProvider);
    }

    public static MapDownloadApi proxyProvideMapDownloadApi(AppModule instance, MapDownloadApiProvider dir) {
        // A null from provideCache throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideCache(dir));
    }

    @Override
    public MapDownloadApi get() {
        // Both the provider read and the module call repeat on every get().
        return proxyProvideMapDownloadApi(module, dirProvider.get());
    }
}
