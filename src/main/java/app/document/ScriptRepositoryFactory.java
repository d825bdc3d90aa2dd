/*
 * Builds MobileScriptApi objects as a Dagger Factory from a ScriptRepository and a Gson instance;
 * get() resolves both providers and passes them to newInstance, which calls the constructor. The
 * ScriptRepository is the type WebBridgeFactory builds, and MobileScriptApi is an input to
 * ScriptLoaderFactory and ScriptEngineFactory.
 */
package app.document;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScriptRepositoryFactory implements Factory<MobileScriptApi> {
    private final Provider<Gson> gsonProvider;
    private final Provider<ScriptRepository> bridgeProvider;

    public ScriptRepositoryFactory(Provider<ScriptRepository> bridgeProvider, Provider<Gson> gsonProvider) {
        this.bridgeProvider = bridgeProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ScriptRepositoryFactory create(Provider<ScriptRepository> bridgeProvider, Provider<Gson> gsonProvider) {
        return new ScriptRepositoryFactory(bridgeProvider, gsonProvider);
    }

    public static MobileScriptApi newInstance(ScriptRepository bridge, Gson gson) {
        return new MobileScriptApi(bridge, gson);
    }

    @Override
    public MobileScriptApi get() {
        return newInstance(this.bridgeProvider.get(), this.gsonProvider.get());
    }
}
