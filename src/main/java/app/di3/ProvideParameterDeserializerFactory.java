/*
 * Supplies a ParameterDataValueMapDeserializer made by AppModule2.provideParameterDeserializer
 * from a ParameterDataIntegerParser.
 */
package app.di3;

import parameterdata.ParameterDataIntegerParser;
import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Parameter Deserializer
 */

public final class ProvideParameterDeserializerFactory implements Factory<ParameterDataValueMapDeserializer> {
    private final AppModule2 module;

    /**
     * Read on each get(), so every deserializer is built with the parser the provider returns at
     * that call.
     */
    private final Provider<ParameterDataIntegerParser> parserProvider;

    public ProvideParameterDeserializerFactory(AppModule2 module,
                                               Provider<ParameterDataIntegerParser> parserProvider) {
        this.module = module;
        this.parserProvider = parserProvider;
    }

    public static ProvideParameterDeserializerFactory create(AppModule2 module,
                                                             Provider<ParameterDataIntegerParser> parserProvider) {
        return new ProvideParameterDeserializerFactory(module, parserProvider);
    }

    public static ParameterDataValueMapDeserializer proxyProvideParameterDeserializer(
            AppModule2 instance, ParameterDataIntegerParser parser) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideParameterDeserializer(parser));
    }

    @Override
    public ParameterDataValueMapDeserializer get() {
        // Nothing is cached; each call reaches the module again.
        return proxyProvideParameterDeserializer(module, parserProvider.get());
    }
}
