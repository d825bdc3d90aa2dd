/*
 * Builds ScriptCache objects as a Dagger Factory. get() resolves the ScriptEnvironment2,
 * AssetReader and HashUtils providers but passes the ScriptDownloader provider through unresolved,
 * so no downloader is built when the cache is created. ScriptDao extends ScriptEnvironment2, so it
 * is one possible value for the first argument.
 */
package app.document;

import app.accessibility4.AssetReader;
import app.accessibility4.HashUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScriptRunnerFactory implements Factory<ScriptCache> {
    private final Provider<ScriptDownloader> cacheProvider;
    private final Provider<AssetReader> loggerProvider;
    private final Provider<HashUtils> settingsProvider;
    private final Provider<ScriptEnvironment2> scriptDaoProvider;

    public ScriptRunnerFactory(Provider<ScriptEnvironment2> scriptDaoProvider, Provider<ScriptDownloader> cacheProvider, Provider<AssetReader> loggerProvider, Provider<HashUtils> settingsProvider) {
        this.scriptDaoProvider = scriptDaoProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ScriptRunnerFactory create(Provider<ScriptEnvironment2> scriptDaoProvider, Provider<ScriptDownloader> cacheProvider, Provider<AssetReader> loggerProvider, Provider<HashUtils> settingsProvider) {
        return new ScriptRunnerFactory(scriptDaoProvider, cacheProvider, loggerProvider, settingsProvider);
    }

    /**
     * Unlike the other arguments, cacheProvider stays a Provider, so ScriptCache decides when, and
     * how often, to call its get().
     */
    public static ScriptCache newInstance(ScriptEnvironment2 scriptDao, Provider<ScriptDownloader> cacheProvider, AssetReader logger, HashUtils settings) {
        return new ScriptCache(scriptDao, cacheProvider, logger, settings);
    }

    @Override
    public ScriptCache get() {
        return newInstance(this.scriptDaoProvider.get(), this.cacheProvider, this.loggerProvider.get(), this.settingsProvider.get());
    }
}
