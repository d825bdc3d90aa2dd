/*
 * Supplies PreAuthService. Each get reads a Retrofit.Builder, a Gson, a Context and an
 * OkHttpClient.Builder from their providers, in that order. It passes them with the module to
 * AppModule2.provideApiService. A null service throws NullPointerException through
 * Preconditions.checkNotNull.
 */
package app.di3;

import android.content.Context;

import com.google.gson.Gson;

import api.mobile.PreAuthService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceClientFactory implements Factory<PreAuthService> {

    private final AppModule2 module;

    private final Provider<Retrofit.Builder> builderProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Context> contextProvider;

    /**
     * Supplies an OkHttpClient.Builder rather than a built client.
     */
    private final Provider<OkHttpClient.Builder> stateProvider;

    public ServiceClientFactory(
            AppModule2 module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<Gson> gsonProvider,
            Provider<Context> contextProvider,
            Provider<OkHttpClient.Builder> stateProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public PreAuthService get() {
        // The provider calls run in argument order, so if one throws, the providers after it are
        // not resolved and the module method is not called.
        return provideServiceClient(
                module,
                builderProvider.get(),
                gsonProvider.get(),
                contextProvider.get(),
                stateProvider.get());
    }

    public static ServiceClientFactory create(
            AppModule2 module,
            Provider<Retrofit.Builder> builderProvider,
            Provider<Gson> gsonProvider,
            Provider<Context> contextProvider,
            Provider<OkHttpClient.Builder> stateProvider) {
        return new ServiceClientFactory(
                module, builderProvider, gsonProvider, contextProvider, stateProvider);
    }

    /**
     * Static so a component can provide the service without a factory instance; it hands its
     * arguments to provideApiService in the same order.
     */
    public static PreAuthService provideServiceClient(
            AppModule2 instance,
            Retrofit.Builder builder,
            Gson gson,
            Context context,
            OkHttpClient.Builder state) {
        return Preconditions.checkNotNull(
                instance.provideApiService(builder, gson, context, state));
    }
}
