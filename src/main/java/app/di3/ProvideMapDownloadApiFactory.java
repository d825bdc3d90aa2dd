package app.di3;

import api.mobile.MapDownloadApi;
import api.mobile.MapDownloadApiProvider;

/**
 * MapDownloadApi comes from AppModule.provideCache, fed by a MapDownloadApiProvider held in the
 * field named dirProvider.
 */
public final class ProvideMapDownloadApiFactory implements tt.e<MapDownloadApi> {
    private final AppModule module;

    private final gv.a<MapDownloadApiProvider> dirProvider;

    public ProvideMapDownloadApiFactory(AppModule module, gv.a<MapDownloadApiProvider> dirProvider) {
        this.module = module;
        this.dirProvider = dirProvider;
    }

    public static ProvideMapDownloadApiFactory create(AppModule module,
                                           gv.a<MapDownloadApiProvider> dirProvider) {
        return new ProvideMapDownloadApiFactory(module, dirProvider);
    }

    public static MapDownloadApi proxyProvideMapDownloadApi(AppModule instance, MapDownloadApiProvider dir) {
        return tt.j.f(instance.provideCache(dir));
    }

    @Override
    public MapDownloadApi get() {
        // A fresh provider value is requested and the module called again on each get(); nothing
        // is kept between calls.
        return proxyProvideMapDownloadApi(module, dirProvider.get());
    }
}
