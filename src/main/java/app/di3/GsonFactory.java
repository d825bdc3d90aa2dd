package app.di3;

import com.google.gson.f;
import com.google.gson.g;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the f that AppModule2.buildGson builds from the supplied g.
 */
public final class GsonFactory implements Factory<f> {

    private final AppModule2 module;

    private final Provider<g> builderProvider;

    public GsonFactory(AppModule2 module, Provider<g> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public f get() {
        return provideGson(module, builderProvider.get());
    }

    public static GsonFactory create(
            AppModule2 module, Provider<g> builderProvider) {
        return new GsonFactory(module, builderProvider);
    }

    /**
     * A null result from buildGson is rejected here.
     */
    public static f provideGson(AppModule2 instance, g builder) {
        return Preconditions.checkNotNull(instance.buildGson(builder));
    }
}
