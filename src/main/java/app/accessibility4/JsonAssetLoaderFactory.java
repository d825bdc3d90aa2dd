/*
 * Builds JsonAssetLoader objects for dependency injection from a Context provider and a Gson
 * provider. Each get() call reads both providers and constructs a new loader through newInstance.
 * The loader's constructor keeps the application context taken from the Context it receives.
 */
package app.accessibility4;

import android.content.Context;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class JsonAssetLoaderFactory implements Factory<JsonAssetLoader> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public JsonAssetLoaderFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {

        this.contextProvider = contextProvider;

        this.gsonProvider = gsonProvider;
    }

    public static JsonAssetLoaderFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new JsonAssetLoaderFactory(contextProvider, gsonProvider);
    }

    public static JsonAssetLoader newInstance(Context context, Gson gson) {
        return new JsonAssetLoader(context, gson);
    }

    @Override
    public JsonAssetLoader get() {
        return newInstance(contextProvider.get(), gsonProvider.get());
    }
}
