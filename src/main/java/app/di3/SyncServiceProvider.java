package app.di3;

import android.content.Context;

import app.auth3.EndpointConfigResolver;

public final class SyncServiceProvider implements tt.e<dz.b> {

    private final ServiceModule module;

    private final gv.a<Context> contextProvider;

    private final gv.a<EndpointConfigResolver> storeProvider;


    public SyncServiceProvider(ServiceModule module, gv.a<Context> contextProvider,
                               gv.a<EndpointConfigResolver> storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }


    public static SyncServiceProvider create(ServiceModule module, gv.a<Context> contextProvider, gv.a<EndpointConfigResolver> storeProvider) {
        return new SyncServiceProvider(module, contextProvider, storeProvider);
    }


    /**
     * Returned straight from module.createSyncService without passing through tt.j.f, as in
     * AuthServiceProvider.
     */
    public static dz.b provideSyncService(ServiceModule module, Context context,
                                          EndpointConfigResolver settings) {
        return module.createSyncService(context, settings);
    }


    /**
     * The context and EndpointConfigResolver are fetched on every call; nothing here keeps the
     * dz.b it returns.
     */
    @Override
    public dz.b get() {
        return provideSyncService(module, contextProvider.get(), storeProvider.get());
    }

}
