package app.document;

import com.google.gson.f;

import tt.e;

/**
 * Builds a new MobileScriptApi on every get(), from the bridge first and then gson.
 */
public final class ScriptRepositoryFactory implements e<MobileScriptApi> {
    private final gv.a<f> gsonProvider;
    private final gv.a<ScriptRepository> bridgeProvider;

    public ScriptRepositoryFactory(gv.a<ScriptRepository> bridgeProvider, gv.a<f> gsonProvider) {
        this.bridgeProvider = bridgeProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ScriptRepositoryFactory create(gv.a<ScriptRepository> bridgeProvider, gv.a<f> gsonProvider) {
        return new ScriptRepositoryFactory(bridgeProvider, gsonProvider);
    }

    public static MobileScriptApi newInstance(ScriptRepository bridge, f gson) {
        return new MobileScriptApi(bridge, gson);
    }

    @Override
    public MobileScriptApi get() {
        return newInstance(this.bridgeProvider.get(), this.gsonProvider.get());
    }
}
