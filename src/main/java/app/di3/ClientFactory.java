/*
 * Supplies RemoveInstallationApi. Each get reads a Context, an OkHttpClient.Builder and a
 * ServiceComponent from their providers and passes them to AppModule.provideClient, which builds a
 * fresh Retrofit instance and service. A null result throws NullPointerException through
 * Preconditions.checkNotNull.
 */
package app.di3;

import android.content.Context;

import api.mobile.RemoveInstallationApi;
import app.servicenow.ServiceComponent;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientFactory implements Factory<RemoveInstallationApi> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<OkHttpClient.Builder> stateProvider;

    private final Provider<ServiceComponent> configProvider;

    public ClientFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<OkHttpClient.Builder> stateProvider,
            Provider<ServiceComponent> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.configProvider = configProvider;
    }

    @Override
    public RemoveInstallationApi get() {
        // provideClient starts its own Retrofit.Builder and creates a new executor each time, so
        // every get yields a separate service object with its own callback thread.
        return provideClient(
                module, contextProvider.get(), stateProvider.get(), configProvider.get());
    }

    public static ClientFactory create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<OkHttpClient.Builder> stateProvider,
            Provider<ServiceComponent> configProvider) {
        return new ClientFactory(module, contextProvider, stateProvider, configProvider);
    }

    public static RemoveInstallationApi provideClient(
            AppModule instance,
            Context context,
            OkHttpClient.Builder state,
            ServiceComponent environment) {
        return Preconditions.checkNotNull(instance.provideClient(context, state, environment));
    }
}
