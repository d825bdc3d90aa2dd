/*
 * Assembles a ClientScriptEnvironment from seven dependencies: a WebViewEnvironment, MobileApi,
 * ClientBridge, ScriptCache, TranslationCacheBridge, Gson and a Looper. Each get() pulls every one
 * of these from its provider and hands them in fixed order to the module's provideSyncManager,
 * then rejects a null result. The factory keeps only the module and the providers, so every call
 * builds through the module again.
 */
package app.di3;

import android.os.Looper;
import app.clientscripts.ClientScriptEnvironment;
import app.document.ScriptCache;
import app.document.WebViewEnvironment;
import app.events.ClientBridge;
import app.events.TranslationCacheBridge;
import api.MobileApi;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideClientScriptEnvironmentFactory implements Factory<ClientScriptEnvironment> {
    private final AppModule module;

    /**
     * loopProvider supplies the WebViewEnvironment, which goes first into provideSyncManager.
     */
    private final Provider<WebViewEnvironment> loopProvider;

    /**
     * storeProvider supplies the MobileApi, the second argument.
     */
    private final Provider<MobileApi> storeProvider;

    /**
     * ioProvider supplies the ClientBridge, the third argument.
     */
    private final Provider<ClientBridge> ioProvider;

    /**
     * schedulerProvider supplies the ScriptCache, the fourth argument.
     */
    private final Provider<ScriptCache> schedulerProvider;

    /**
     * clientProvider supplies the TranslationCacheBridge, the fifth argument, before Gson and the
     * Looper.
     */
    private final Provider<TranslationCacheBridge> clientProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Looper> looperProvider;

    public ProvideClientScriptEnvironmentFactory(AppModule module, Provider<WebViewEnvironment> loopProvider,
                                  Provider<MobileApi> storeProvider, Provider<ClientBridge> ioProvider,
                                  Provider<ScriptCache> schedulerProvider, Provider<TranslationCacheBridge> clientProvider,
                                  Provider<Gson> gsonProvider, Provider<Looper> looperProvider) {
        this.module = module;
        this.loopProvider = loopProvider;
        this.storeProvider = storeProvider;
        this.ioProvider = ioProvider;
        this.schedulerProvider = schedulerProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
        this.looperProvider = looperProvider;
    }

    public static ProvideClientScriptEnvironmentFactory create(AppModule module,
                                                Provider<WebViewEnvironment> loopProvider, Provider<MobileApi> storeProvider,
                                                Provider<ClientBridge> ioProvider, Provider<ScriptCache> schedulerProvider,
                                                Provider<TranslationCacheBridge> clientProvider, Provider<Gson> gsonProvider,
                                                Provider<Looper> looperProvider) {
        return new ProvideClientScriptEnvironmentFactory(module, loopProvider, storeProvider, ioProvider, schedulerProvider, clientProvider,
                gsonProvider, looperProvider);
    }

    /**
     * Parameter order is WebViewEnvironment, MobileApi, ClientBridge, ScriptCache,
     * TranslationCacheBridge, f, Looper. The constructor, get() and the module call all keep that
     * order.
     */
    public static ClientScriptEnvironment proxyProvideClientScriptEnvironment(AppModule instance,
                                                                 WebViewEnvironment loop, MobileApi store, ClientBridge io,
                                                                 ScriptCache scheduler, TranslationCacheBridge client, Gson gson, Looper looper) {
        // A null from provideSyncManager throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSyncManager(loop, store, io, scheduler, client,
                gson, looper));
    }

    @Override
    public ClientScriptEnvironment get() {
        // Java evaluates these arguments left to right, so the WebViewEnvironment is resolved
        // first and the Looper last.
        return proxyProvideClientScriptEnvironment(module, loopProvider.get(), storeProvider.get(), ioProvider.get(),
                schedulerProvider.get(), clientProvider.get(), gsonProvider.get(), looperProvider.get());
    }
}
