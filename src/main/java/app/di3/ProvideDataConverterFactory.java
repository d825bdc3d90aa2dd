package app.di3;

import app.servicenow.DataAdapter;
import app.servicenow.RestClient;

/**
 *  Data Converter
 */

public final class ProvideDataConverterFactory implements tt.e<RestClient.DataConverter> {
    /**
     * RestClient.DataConverter is produced by AppModule.asSessionSettings from a DataAdapter. The
     * adapter is requested again on every get(), and the module is called each time.
     */
    private final AppModule module;

    private final gv.a<DataAdapter> adapterProvider;

    public ProvideDataConverterFactory(AppModule module, gv.a<DataAdapter> adapterProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
    }

    public static ProvideDataConverterFactory create(AppModule module, gv.a<DataAdapter> adapterProvider) {

        return new ProvideDataConverterFactory(module, adapterProvider);
    }

    public static RestClient.DataConverter proxyProvideDataConverter(AppModule instance, DataAdapter adapter) {

        return tt.j.f(instance.asSessionSettings(adapter));
    }

    @Override
    public RestClient.DataConverter get() {

        return proxyProvideDataConverter(module, adapterProvider.get());
    }
}
