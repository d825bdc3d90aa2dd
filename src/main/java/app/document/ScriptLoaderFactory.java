package app.document;

import app.visualization.OfflineSnackbarBuilder;

import com.google.gson.f;

import tt.e;

/**
 * Builds a new DocumentRepository2 on every get(). All three dependencies are resolved at that
 * moment.
 */
public final class ScriptLoaderFactory implements e<DocumentRepository2> {
    private final gv.a<f> gsonProvider;
    private final gv.a<OfflineSnackbarBuilder> loaderProvider;
    private final gv.a<MobileScriptApi> repositoryProvider;

    /**
     * The order is API, gson, snackbar builder. create and newInstance use the same order.
     */
    public ScriptLoaderFactory(gv.a<MobileScriptApi> repositoryProvider, gv.a<f> gsonProvider, gv.a<OfflineSnackbarBuilder> loaderProvider) {
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.loaderProvider = loaderProvider;
    }

    public static ScriptLoaderFactory create(gv.a<MobileScriptApi> repositoryProvider, gv.a<f> gsonProvider, gv.a<OfflineSnackbarBuilder> loaderProvider) {
        return new ScriptLoaderFactory(repositoryProvider, gsonProvider, loaderProvider);
    }

    public static DocumentRepository2 newInstance(MobileScriptApi repository, f gson, OfflineSnackbarBuilder loader) {
        return new DocumentRepository2(repository, gson, loader);
    }

    @Override
    public DocumentRepository2 get() {
        return newInstance(this.repositoryProvider.get(), this.gsonProvider.get(), this.loaderProvider.get());
    }
}
