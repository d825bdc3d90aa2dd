package app.document;

import app.keyval.KeyValBridge;

import app.metadata.MetadataBridge;

import app.offline2.DatabaseJsBridge;

import tt.e;

/**
 * Builds a MobileScriptCoordinator from seven dependencies. All of them are resolved at get() and
 * none is deferred.
 */
public final class ScriptEngineFactory implements e<MobileScriptCoordinator> {
    private final gv.a<ScriptCache> runnerProvider;
    private final gv.a<MobileScriptApi> repositoryProvider;
    private final gv.a<ScriptRepository> hostProvider;
    private final gv.a<DatabaseJsBridge> schedulerProvider;
    private final gv.a<DocumentBridge> contextProvider;
    private final gv.a<KeyValBridge> gsonProvider;
    private final gv.a<MetadataBridge> telemetryProvider;

    /**
     * These arguments are positional. Their order must match newInstance and the coordinator's
     * constructor: script repository, cache, database bridge, metadata bridge, document bridge,
     * key-value bridge, API.
     */
    public ScriptEngineFactory(gv.a<ScriptRepository> hostProvider, gv.a<ScriptCache> runnerProvider, gv.a<DatabaseJsBridge> schedulerProvider, gv.a<MetadataBridge> telemetryProvider, gv.a<DocumentBridge> contextProvider, gv.a<KeyValBridge> gsonProvider, gv.a<MobileScriptApi> repositoryProvider) {
        this.hostProvider = hostProvider;
        this.runnerProvider = runnerProvider;
        this.schedulerProvider = schedulerProvider;
        this.telemetryProvider = telemetryProvider;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ScriptEngineFactory create(gv.a<ScriptRepository> hostProvider, gv.a<ScriptCache> runnerProvider, gv.a<DatabaseJsBridge> schedulerProvider, gv.a<MetadataBridge> telemetryProvider, gv.a<DocumentBridge> contextProvider, gv.a<KeyValBridge> gsonProvider, gv.a<MobileScriptApi> repositoryProvider) {
        return new ScriptEngineFactory(hostProvider, runnerProvider, schedulerProvider, telemetryProvider, contextProvider, gsonProvider, repositoryProvider);
    }

    public static MobileScriptCoordinator newInstance(ScriptRepository host, ScriptCache runner, DatabaseJsBridge scheduler, MetadataBridge telemetry, DocumentBridge context, KeyValBridge gson, MobileScriptApi repository) {
        return new MobileScriptCoordinator(host, runner, scheduler, telemetry, context, gson, repository);
    }

    @Override
    public MobileScriptCoordinator get() {
        // Java evaluates arguments left to right, so the providers are resolved in the order
        // listed.
        return newInstance(this.hostProvider.get(), this.runnerProvider.get(), this.schedulerProvider.get(), this.telemetryProvider.get(), this.contextProvider.get(), this.gsonProvider.get(), this.repositoryProvider.get());
    }
}
