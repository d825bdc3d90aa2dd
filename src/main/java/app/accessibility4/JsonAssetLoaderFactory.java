package app.accessibility4;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Each get() builds a new JsonAssetLoader from the current Context and Gson providers.
 */
public final class JsonAssetLoaderFactory implements tt.e<JsonAssetLoader> {
    private final gv.a<Context> contextProvider;

    private final gv.a<Gson> gsonProvider;

    public JsonAssetLoaderFactory(gv.a<Context> contextProvider, gv.a<Gson> gsonProvider) {

        this.contextProvider = contextProvider;

        this.gsonProvider = gsonProvider;
    }

    public static JsonAssetLoaderFactory create(gv.a<Context> contextProvider, gv.a<Gson> gsonProvider) {
        return new JsonAssetLoaderFactory(contextProvider, gsonProvider);
    }

    /**
     * The loader keeps the application context of whatever Context is passed here.
     */
    public static JsonAssetLoader newInstance(Context context, Gson gson) {
        return new JsonAssetLoader(context, gson);
    }

    @Override
    public JsonAssetLoader get() {
        return newInstance(contextProvider.get(), gsonProvider.get());
    }
}
