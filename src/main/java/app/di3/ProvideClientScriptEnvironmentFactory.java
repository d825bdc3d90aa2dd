package app.di3;

import android.os.Looper;
import app.clientscripts.ClientScriptEnvironment;
import app.document.ScriptCache;
import app.document.WebViewEnvironment;
import app.events.ClientBridge;
import app.events.TranslationCacheBridge;
import api.mobile.PlatformApi;
import com.google.gson.f;

/**
 * Assembles a ClientScriptEnvironment through AppModule.provideSyncManager from seven inputs.
 * Field names do not follow their types: loopProvider holds a WebViewEnvironment and ioProvider a
 * ClientBridge, for example. Go by type when rewiring.
 */
public final class ProvideClientScriptEnvironmentFactory implements tt.e<ClientScriptEnvironment> {
    private final AppModule module;

    private final gv.a<WebViewEnvironment> loopProvider;

    private final gv.a<PlatformApi> storeProvider;

    private final gv.a<ClientBridge> ioProvider;

    private final gv.a<ScriptCache> schedulerProvider;

    private final gv.a<TranslationCacheBridge> clientProvider;

    private final gv.a<f> gsonProvider;

    private final gv.a<Looper> looperProvider;

    public ProvideClientScriptEnvironmentFactory(AppModule module, gv.a<WebViewEnvironment> loopProvider,
                                  gv.a<PlatformApi> storeProvider, gv.a<ClientBridge> ioProvider,
                                  gv.a<ScriptCache> schedulerProvider, gv.a<TranslationCacheBridge> clientProvider,
                                  gv.a<f> gsonProvider, gv.a<Looper> looperProvider) {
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
                                                gv.a<WebViewEnvironment> loopProvider, gv.a<PlatformApi> storeProvider,
                                                gv.a<ClientBridge> ioProvider, gv.a<ScriptCache> schedulerProvider,
                                                gv.a<TranslationCacheBridge> clientProvider, gv.a<f> gsonProvider,
                                                gv.a<Looper> looperProvider) {
        return new ProvideClientScriptEnvironmentFactory(module, loopProvider, storeProvider, ioProvider, schedulerProvider, clientProvider,
                gsonProvider, looperProvider);
    }

    /**
     * Parameter order is WebViewEnvironment, PlatformApi, ClientBridge, ScriptCache,
     * TranslationCacheBridge, f, Looper. The constructor, get() and the module call all keep that
     * order.
     */
    public static ClientScriptEnvironment proxyProvideClientScriptEnvironment(AppModule instance,
                                                                 WebViewEnvironment loop, PlatformApi store, ClientBridge io,
                                                                 ScriptCache scheduler, TranslationCacheBridge client, f gson, Looper looper) {
        return tt.j.f(instance.provideSyncManager(loop, store, io, scheduler, client,
                gson, looper));
    }

    @Override
    public ClientScriptEnvironment get() {
        // All seven providers are queried left to right on each call before provideSyncManager
        // runs. An exception from any of them ends the call before the module is reached.
        return proxyProvideClientScriptEnvironment(module, loopProvider.get(), storeProvider.get(), ioProvider.get(),
                schedulerProvider.get(), clientProvider.get(), gsonProvider.get(), looperProvider.get());
    }
}
