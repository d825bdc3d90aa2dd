/*
 * Creates a dz.b through ServiceModule.createSyncService from a Context and an
 * EndpointConfigResolver, both taken from their providers at each get(). Like AuthServiceProvider,
 * it relies on a ServiceModule and the resolver type, and it passes the module's result through
 * without a null check.
 */
package app.di3;

import android.content.Context;

import app.auth3.EndpointConfigResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncServiceProvider implements Factory<dz.b> {

    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the EndpointConfigResolver passed as the second argument to createSyncService.
     */
    private final Provider<EndpointConfigResolver> storeProvider;


    public SyncServiceProvider(ServiceModule module, Provider<Context> contextProvider,
                               Provider<EndpointConfigResolver> storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }


    public static SyncServiceProvider create(ServiceModule module, Provider<Context> contextProvider, Provider<EndpointConfigResolver> storeProvider) {
        return new SyncServiceProvider(module, contextProvider, storeProvider);
    }


    public static dz.b provideSyncService(ServiceModule module, Context context,
                                          EndpointConfigResolver settings) {
        return module.createSyncService(context, settings);
    }


    @Override
    public dz.b get() {
        return provideSyncService(module, contextProvider.get(), storeProvider.get());
    }

}
