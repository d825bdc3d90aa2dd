package app.document;

import app.accessibility4.AssetReader;
import app.accessibility4.HashUtils;

import tt.e;

public final class ScriptRunnerFactory implements e<ScriptCache> {
    private final gv.a<ScriptDownloader> cacheProvider;
    private final gv.a<AssetReader> loggerProvider;
    private final gv.a<HashUtils> settingsProvider;
    private final gv.a<ScriptEnvironment2> scriptDaoProvider;

    /**
     * The order is DAO, downloader provider, asset reader, hash utils. create, newInstance and
     * ScriptCache's constructor all follow it.
     */
    public ScriptRunnerFactory(gv.a<ScriptEnvironment2> scriptDaoProvider, gv.a<ScriptDownloader> cacheProvider, gv.a<AssetReader> loggerProvider, gv.a<HashUtils> settingsProvider) {
        this.scriptDaoProvider = scriptDaoProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ScriptRunnerFactory create(gv.a<ScriptEnvironment2> scriptDaoProvider, gv.a<ScriptDownloader> cacheProvider, gv.a<AssetReader> loggerProvider, gv.a<HashUtils> settingsProvider) {
        return new ScriptRunnerFactory(scriptDaoProvider, cacheProvider, loggerProvider, settingsProvider);
    }

    public static ScriptCache newInstance(ScriptEnvironment2 scriptDao, gv.a<ScriptDownloader> cacheProvider, AssetReader logger, HashUtils settings) {
        return new ScriptCache(scriptDao, cacheProvider, logger, settings);
    }

    @Override
    public ScriptCache get() {
        // The DAO, reader and hash utils are resolved now. The ScriptDownloader provider is passed
        // as it is, so ScriptCache decides when to obtain a downloader.
        return newInstance(this.scriptDaoProvider.get(), this.cacheProvider, this.loggerProvider.get(), this.settingsProvider.get());
    }
}
