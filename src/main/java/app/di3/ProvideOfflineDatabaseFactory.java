/*
 * Supplies the OfflineWriteBackActionsDatabase that AppModule2.provideOfflineDatabase builds from
 * a RoomDatabaseFactory read from its provider.
 */
package app.di3;

import app.storage.RoomDatabaseFactory;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Offline Database
 */

public final class ProvideOfflineDatabaseFactory implements Factory<OfflineWriteBackActionsDatabase> {
    private final AppModule2 module;

    /**
     * keyProvider yields the RoomDatabaseFactory passed to provideOfflineDatabase.
     */
    private final Provider<RoomDatabaseFactory> keyProvider;

    public ProvideOfflineDatabaseFactory(AppModule2 module,
                                         Provider<RoomDatabaseFactory> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static ProvideOfflineDatabaseFactory create(AppModule2 module,
                                                       Provider<RoomDatabaseFactory> keyProvider) {
        return new ProvideOfflineDatabaseFactory(module, keyProvider);
    }

    public static OfflineWriteBackActionsDatabase proxyProvideOfflineDatabase(
            AppModule2 instance, RoomDatabaseFactory key) {
        // A null database throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideOfflineDatabase(key));
    }

    @Override
    public OfflineWriteBackActionsDatabase get() {
        // This factory caches nothing, so each get() asks the module for a database again. Whether
        // that opens a new one depends on provideOfflineDatabase.
        return proxyProvideOfflineDatabase(module, keyProvider.get());
    }
}
