/*
 * Produces a GsonBuilder from AppModule2.provideGson, given a ParameterDataValueMapDeserializer
 * taken from its provider. The bound type is a builder, not a Gson, so a consumer still has to
 * call build(). The Gson that GsonConverterProvider takes is a different type from what this
 * factory yields.
 */
package app.di3;

import com.zennetec.sdk.rest.deserializers.ParameterDataValueMapDeserializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonProvider implements Factory<com.google.gson.GsonBuilder> {

    private final AppModule2 module;

    private final Provider<ParameterDataValueMapDeserializer> deserializerProvider;


    public GsonProvider(AppModule2 module, Provider<ParameterDataValueMapDeserializer> deserializerProvider) {
        this.module = module;
        this.deserializerProvider = deserializerProvider;
    }


    public static GsonProvider create(AppModule2 module,
                                      Provider<ParameterDataValueMapDeserializer> deserializerProvider) {
        return new GsonProvider(module, deserializerProvider);
    }


    /**
     * Throws a NullPointerException if the module returns no builder.
     */
    public static com.google.gson.GsonBuilder provideGson(AppModule2 module,
                                                ParameterDataValueMapDeserializer deserializer) {
        return Preconditions.checkNotNullFromProvides(module.provideGson(deserializer));
    }


    @Override
    public com.google.gson.GsonBuilder get() {
        return provideGson(module, deserializerProvider.get());
    }

}
