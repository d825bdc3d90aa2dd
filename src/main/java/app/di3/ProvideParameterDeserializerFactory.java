package app.di3;

import parsing.ParameterDataIntegerParser;
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;

/**
 * Parameter Deserializer
 */

public final class ProvideParameterDeserializerFactory implements tt.e<ParameterDataValueMapDeserializer> {
    /**
     * ParameterDataValueMapDeserializer comes from AppModule2.provideParameterDeserializer, built
     * around a ParameterDataIntegerParser that is requested again on each get().
     */
    private final AppModule2 module;

    private final gv.a<ParameterDataIntegerParser> parserProvider;

    public ProvideParameterDeserializerFactory(AppModule2 module,
                                               gv.a<ParameterDataIntegerParser> parserProvider) {
        this.module = module;
        this.parserProvider = parserProvider;
    }

    public static ProvideParameterDeserializerFactory create(AppModule2 module,
                                                             gv.a<ParameterDataIntegerParser> parserProvider) {
        return new ProvideParameterDeserializerFactory(module, parserProvider);
    }

    /**
     * Static, so callers that already hold the module and parser can skip the factory instance.
     */
    public static ParameterDataValueMapDeserializer proxyProvideParameterDeserializer(
            AppModule2 instance, ParameterDataIntegerParser parser) {
        return tt.j.f(instance.provideParameterDeserializer(parser));
    }

    @Override
    public ParameterDataValueMapDeserializer get() {
        return proxyProvideParameterDeserializer(module, parserProvider.get());
    }
}
