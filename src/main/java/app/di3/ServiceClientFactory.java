package app.di3;

import android.content.Context;

import com.google.gson.f;

import api.mobile.PreAuthService;
import httpclient.ComponentGraph;
import restclient.service.ServiceBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the PreAuthService built by AppModule2.provideApiService from the builder, the f, the
 * context and the graph builder.
 */
public final class ServiceClientFactory implements Factory<PreAuthService> {

    private final AppModule2 module;

    private final Provider<ServiceBuilder> builderProvider;

    private final Provider<f> gsonProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ComponentGraph.ComponentGraphBuilder> stateProvider;

    public ServiceClientFactory(
            AppModule2 module,
            Provider<ServiceBuilder> builderProvider,
            Provider<f> gsonProvider,
            Provider<Context> contextProvider,
            Provider<ComponentGraph.ComponentGraphBuilder> stateProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
    }

    /**
     * All four providers are resolved again on every call, so each get() produces a newly built
     * service rather than a shared one.
     */
    @Override
    public PreAuthService get() {
        return provideServiceClient(
                module,
                builderProvider.get(),
                gsonProvider.get(),
                contextProvider.get(),
                stateProvider.get());
    }

    public static ServiceClientFactory create(
            AppModule2 module,
            Provider<ServiceBuilder> builderProvider,
            Provider<f> gsonProvider,
            Provider<Context> contextProvider,
            Provider<ComponentGraph.ComponentGraphBuilder> stateProvider) {
        return new ServiceClientFactory(
                module, builderProvider, gsonProvider, contextProvider, stateProvider);
    }

    /**
     * The static entry point lets code that already holds the four inputs build the service
     * without a factory. A null result is rejected before it is returned.
     */
    public static PreAuthService provideServiceClient(
            AppModule2 instance,
            ServiceBuilder builder,
            f gson,
            Context context,
            ComponentGraph.ComponentGraphBuilder state) {
        return Preconditions.checkNotNull(
                instance.provideApiService(builder, gson, context, state));
    }
}
