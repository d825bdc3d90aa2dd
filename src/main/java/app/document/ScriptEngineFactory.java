/*
 * Builds MobileScriptCoordinator objects as a Dagger Factory from seven providers, one per
 * constructor argument. Several of those inputs are types built by other factories here:
 * ScriptRepository by WebBridgeFactory, ScriptCache by ScriptRunnerFactory, DocumentBridge by
 * OfflineStoreFactory and MobileScriptApi by ScriptRepositoryFactory. get() resolves all seven
 * providers and hands the results to newInstance, which calls the constructor.
 */
package app.document;

import app.keyval.KeyValBridge;

import app.metadata.MetadataBridge;

import app.offline2.DatabaseJsBridge;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScriptEngineFactory implements Factory<MobileScriptCoordinator> {
    private final Provider<ScriptCache> runnerProvider;
    private final Provider<MobileScriptApi> repositoryProvider;
    private final Provider<ScriptRepository> hostProvider;
    private final Provider<DatabaseJsBridge> schedulerProvider;
    private final Provider<DocumentBridge> contextProvider;
    private final Provider<KeyValBridge> gsonProvider;
    private final Provider<MetadataBridge> telemetryProvider;

    /**
     * The constructor and create take the providers in a different order from the field
     * declarations, and only the parameter names tie each argument to its field, so callers must
     * follow the parameter order shown.
     */
    public ScriptEngineFactory(Provider<ScriptRepository> hostProvider, Provider<ScriptCache> runnerProvider, Provider<DatabaseJsBridge> schedulerProvider, Provider<MetadataBridge> telemetryProvider, Provider<DocumentBridge> contextProvider, Provider<KeyValBridge> gsonProvider, Provider<MobileScriptApi> repositoryProvider) {
        this.hostProvider = hostProvider;
        this.runnerProvider = runnerProvider;
        this.schedulerProvider = schedulerProvider;
        this.telemetryProvider = telemetryProvider;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ScriptEngineFactory create(Provider<ScriptRepository> hostProvider, Provider<ScriptCache> runnerProvider, Provider<DatabaseJsBridge> schedulerProvider, Provider<MetadataBridge> telemetryProvider, Provider<DocumentBridge> contextProvider, Provider<KeyValBridge> gsonProvider, Provider<MobileScriptApi> repositoryProvider) {
        return new ScriptEngineFactory(hostProvider, runnerProvider, schedulerProvider, telemetryProvider, contextProvider, gsonProvider, repositoryProvider);
    }

    public static MobileScriptCoordinator newInstance(ScriptRepository host, ScriptCache runner, DatabaseJsBridge scheduler, MetadataBridge telemetry, DocumentBridge context, KeyValBridge gson, MobileScriptApi repository) {
        return new MobileScriptCoordinator(host, runner, scheduler, telemetry, context, gson, repository);
    }

    @Override
    public MobileScriptCoordinator get() {
        // Every call to get() calls each provider's get() again, in the order of newInstance's
        // parameters; whether that yields fresh objects depends on how each provider is bound.
        return newInstance(this.hostProvider.get(), this.runnerProvider.get(), this.schedulerProvider.get(), this.telemetryProvider.get(), this.contextProvider.get(), this.gsonProvider.get(), this.repositoryProvider.get());
    }
}
