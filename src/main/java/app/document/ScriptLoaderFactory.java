/*
 * Builds DocumentRepository2 objects as a Dagger Factory from a MobileScriptApi, a Gson instance
 * and an OfflineSnackbarBuilder. get() resolves the three stored providers and passes the values
 * to newInstance, which calls the constructor. The MobileScriptApi argument is the type that
 * ScriptRepositoryFactory builds.
 */
package app.document;

import app.visualization.OfflineSnackbarBuilder;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScriptLoaderFactory implements Factory<DocumentRepository2> {
    private final Provider<Gson> gsonProvider;
    private final Provider<OfflineSnackbarBuilder> loaderProvider;
    private final Provider<MobileScriptApi> repositoryProvider;

    /**
     * The parameter order is repository, gson, then loader, and create, newInstance and get() keep
     * that same order.
     */
    public ScriptLoaderFactory(Provider<MobileScriptApi> repositoryProvider, Provider<Gson> gsonProvider, Provider<OfflineSnackbarBuilder> loaderProvider) {
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.loaderProvider = loaderProvider;
    }

    public static ScriptLoaderFactory create(Provider<MobileScriptApi> repositoryProvider, Provider<Gson> gsonProvider, Provider<OfflineSnackbarBuilder> loaderProvider) {
        return new ScriptLoaderFactory(repositoryProvider, gsonProvider, loaderProvider);
    }

    public static DocumentRepository2 newInstance(MobileScriptApi repository, Gson gson, OfflineSnackbarBuilder loader) {
        return new DocumentRepository2(repository, gson, loader);
    }

    @Override
    public DocumentRepository2 get() {
        return newInstance(this.repositoryProvider.get(), this.gsonProvider.get(), this.loaderProvider.get());
    }
}
