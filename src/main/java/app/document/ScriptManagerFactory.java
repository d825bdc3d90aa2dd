package app.document;

import app.accessibility4.UserRepository;

import app.servicenow.RestClient;

import app.storage.FileVault;

import tt.e;

/**
 * Builds a new ScriptDownloader on every get(). All three dependencies are resolved at that
 * moment.
 */
public final class ScriptManagerFactory implements e<ScriptDownloader> {
    private final gv.a<UserRepository> connectionProvider;
    private final gv.a<FileVault> clockProvider;
    private final gv.a<RestClient> clientProvider;

    /**
     * The order is user repository, client, vault. create and newInstance use the same order.
     */
    public ScriptManagerFactory(gv.a<UserRepository> connectionProvider, gv.a<RestClient> clientProvider, gv.a<FileVault> clockProvider) {
        this.connectionProvider = connectionProvider;
        this.clientProvider = clientProvider;
        this.clockProvider = clockProvider;
    }

    public static ScriptManagerFactory create(gv.a<UserRepository> connectionProvider, gv.a<RestClient> clientProvider, gv.a<FileVault> clockProvider) {
        return new ScriptManagerFactory(connectionProvider, clientProvider, clockProvider);
    }

    public static ScriptDownloader newInstance(UserRepository connection, RestClient client, FileVault clock) {
        return new ScriptDownloader(connection, client, clock);
    }

    @Override
    public ScriptDownloader get() {
        return newInstance(this.connectionProvider.get(), this.clientProvider.get(), this.clockProvider.get());
    }
}
