/*
 * Supplies an OAuthApi by handing a Retrofit.Builder, an OkHttpClient.Builder and the
 * ServiceComponent, each read from its provider, to the module. Every get() reads all three
 * providers and calls the module again.
 */
package app.di3;

import api.mobile.OAuthApi;
import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Produces OAuthApi through AppModule.provideUserService from three inputs: a Retrofit.Builder, an OkHttpClient.Builder
 * and the ServiceComponent.
 */
public final class ProvideSessionFactory implements Factory<OAuthApi> {
    private final AppModule module;

    /**
     * builderProvider yields the Retrofit.Builder, the first argument.
     */
    private final Provider<Retrofit.Builder> builderProvider;

    /**
     * factoryProvider yields an OkHttpClient.Builder, not a factory. More than one binding in this
     * package produces that type, so which one arrives here is decided where this factory is
     * created.
     */
    private final Provider<OkHttpClient.Builder> factoryProvider;

    private final Provider<ServiceComponent> configProvider;

    public ProvideSessionFactory(AppModule module, Provider<Retrofit.Builder> builderProvider,
                                 Provider<OkHttpClient.Builder> factoryProvider, Provider<ServiceComponent> configProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.factoryProvider = factoryProvider;
        this.configProvider = configProvider;
    }

    public static ProvideSessionFactory create(AppModule module,
                                               Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient.Builder> factoryProvider,
                                               Provider<ServiceComponent> configProvider) {
        return new ProvideSessionFactory(module, builderProvider, factoryProvider, configProvider);
    }

    public static OAuthApi proxyProvideSession(AppModule instance,
                                                     Retrofit.Builder builder, OkHttpClient.Builder factory,
                                                     ServiceComponent config) {
        // Arguments go Retrofit builder, OkHttp builder, then config; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideUserService(builder, factory, config));
    }

    @Override
    public OAuthApi get() {
        return proxyProvideSession(module, builderProvider.get(),
                factoryProvider.get(), configProvider.get());
    }
}
