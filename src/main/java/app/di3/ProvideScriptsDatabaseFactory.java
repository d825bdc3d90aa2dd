/*
 * Supplies the MobileClientScriptsDatabase from AppModule2.provideMobileScriptDatabase, which
 * receives a RoomDatabaseFactory. That input type is the same one ProvideOfflineDatabaseFactory
 * takes.
 */
package app.di3;

import app.storage.RoomDatabaseFactory;
import com.zennetec.sdk.scripts.keyValStorage.MobileClientScriptsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideScriptsDatabaseFactory implements Factory<MobileClientScriptsDatabase> {
    private final AppModule2 module;

    /**
     * storageProvider yields the RoomDatabaseFactory, the only input to
     * provideMobileScriptDatabase.
     */
    private final Provider<RoomDatabaseFactory> storageProvider;

    public ProvideScriptsDatabaseFactory(AppModule2 module,
                                         Provider<RoomDatabaseFactory> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    public static ProvideScriptsDatabaseFactory create(AppModule2 module,
                                                       Provider<RoomDatabaseFactory> storageProvider) {
        return new ProvideScriptsDatabaseFactory(module, storageProvider);
    }

    public static MobileClientScriptsDatabase proxyProvideScriptsDatabase(
            AppModule2 instance, RoomDatabaseFactory storage) {
        // A null database throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMobileScriptDatabase(storage));
    }

    @Override
    public MobileClientScriptsDatabase get() {
        // No result is cached here, so each call asks the module again.
        return proxyProvideScriptsDatabase(module, storageProvider.get());
    }
}
