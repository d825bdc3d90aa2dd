/*
 * Goes through AppModule.provideRequestConfig, which forwards in the same way as provideMobileApi.
 * Each get reads the ApiServiceProvider again and rejects a null MobileApi with
 * Preconditions.checkNotNull.
 */
package app.di3;

import api.mobile.ApiServiceProvider;
import api.MobileApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the MobileApi taken from ApiServiceProvider.get().
 */
public final class RequestConfigFactory implements Factory<MobileApi> {

    private final AppModule module;

    /**
     * A provider of the ApiServiceProvider itself, so get first resolves the provider object and
     * then asks it for the API.
     */
    private final Provider<ApiServiceProvider> providerProvider;

    public RequestConfigFactory(
            AppModule module, Provider<ApiServiceProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public MobileApi get() {
        return provideRequestConfig(module, providerProvider.get());
    }

    public static RequestConfigFactory create(
            AppModule module, Provider<ApiServiceProvider> providerProvider) {
        return new RequestConfigFactory(module, providerProvider);
    }

    public static MobileApi provideRequestConfig(
            AppModule instance, ApiServiceProvider providerService) {
        return Preconditions.checkNotNull(instance.provideRequestConfig(providerService));
    }
}
