/*
 * Builds ScriptDownloader objects as a Dagger Factory from a UserRepository, a RestClient and a
 * FileVault. get() resolves the three stored providers and passes the values to newInstance, which
 * calls the constructor. ScriptRunnerFactory hands a provider of this same type to ScriptCache.
 */
package app.document;

import app.accessibility4.UserRepository;

import app.servicenow.RestClient;

import app.storage.FileVault;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScriptManagerFactory implements Factory<ScriptDownloader> {
    private final Provider<UserRepository> connectionProvider;
    private final Provider<FileVault> clockProvider;
    private final Provider<RestClient> clientProvider;

    public ScriptManagerFactory(Provider<UserRepository> connectionProvider, Provider<RestClient> clientProvider, Provider<FileVault> clockProvider) {
        this.connectionProvider = connectionProvider;
        this.clientProvider = clientProvider;
        this.clockProvider = clockProvider;
    }

    public static ScriptManagerFactory create(Provider<UserRepository> connectionProvider, Provider<RestClient> clientProvider, Provider<FileVault> clockProvider) {
        return new ScriptManagerFactory(connectionProvider, clientProvider, clockProvider);
    }

    public static ScriptDownloader newInstance(UserRepository connection, RestClient client, FileVault clock) {
        return new ScriptDownloader(connection, client, clock);
    }

    @Override
    public ScriptDownloader get() {
        // Providers are resolved in constructor order, connection, client, then clock, matching
        // the ScriptDownloader constructor.
        return newInstance(this.connectionProvider.get(), this.clientProvider.get(), this.clockProvider.get());
    }
}
