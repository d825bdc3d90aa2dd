/*
 * Each get reads a GsonBuilder from builderProvider and hands it to the module. A null Gson raises
 * NullPointerException through Preconditions.checkNotNull, and create only wraps the arguments.
 */
package app.di3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the Gson that AppModule2.buildGson builds from the supplied GsonBuilder.
 */
public final class GsonFactory implements Factory<Gson> {

    private final AppModule2 module;

    private final Provider<GsonBuilder> builderProvider;

    public GsonFactory(AppModule2 module, Provider<GsonBuilder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public Gson get() {
        return provideGson(module, builderProvider.get());
    }

    public static GsonFactory create(
            AppModule2 module, Provider<GsonBuilder> builderProvider) {
        return new GsonFactory(module, builderProvider);
    }

    public static Gson provideGson(AppModule2 instance, GsonBuilder builder) {
        return Preconditions.checkNotNull(instance.buildGson(builder));
    }
}
