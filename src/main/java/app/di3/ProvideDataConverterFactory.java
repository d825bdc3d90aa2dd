/*
 * Produces a RestClient.DataConverter by passing the current DataAdapter to the module's
 * asSessionSettings.
 */
package app.di3;

import app.servicenow.DataAdapter;
import app.servicenow.RestClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 *  Data Converter
 */

public final class ProvideDataConverterFactory implements Factory<RestClient.DataConverter> {
    private final AppModule module;

    /**
     * Read on every get(), so each converter is built from whatever adapter the provider returns
     * at that moment.
     */
    private final Provider<DataAdapter> adapterProvider;

    public ProvideDataConverterFactory(AppModule module, Provider<DataAdapter> adapterProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
    }

    public static ProvideDataConverterFactory create(AppModule module, Provider<DataAdapter> adapterProvider) {

        return new ProvideDataConverterFactory(module, adapterProvider);
    }

    public static RestClient.DataConverter proxyProvideDataConverter(AppModule instance, DataAdapter adapter) {

        // Throws NullPointerException if asSessionSettings returns null.
        return Preconditions.checkNotNullFromProvides(instance.asSessionSettings(adapter));
    }

    @Override
    public RestClient.DataConverter get() {

        return proxyProvideDataConverter(module, adapterProvider.get());
    }
}
