package app.di3;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import writeback.WriteBackDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Write Back Dao
 */

public final class ProvideWriteBackDaoFactory implements Factory<WriteBackDao> {
    /**
     * Obtains WriteBackDao from AppModule2.provideWriteBackDao. Its
     * OfflineWriteBackActionsDatabase input is the type that ProvideOfflineDatabaseFactory
     * produces.
     */
    private final AppModule2 module;

    private final Provider<OfflineWriteBackActionsDatabase> databaseProvider;

    public ProvideWriteBackDaoFactory(AppModule2 module,
                                      Provider<OfflineWriteBackActionsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ProvideWriteBackDaoFactory create(AppModule2 module,
                                                    Provider<OfflineWriteBackActionsDatabase> databaseProvider) {
        return new ProvideWriteBackDaoFactory(module, databaseProvider);
    }

    public static WriteBackDao proxyProvideWriteBackDao(AppModule2 instance,
                                                                                 OfflineWriteBackActionsDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideWriteBackDao(database));
    }

    @Override
    public WriteBackDao get() {
        // The database provider is queried on each get(), so the DAO call always receives whatever
        // that provider returns at that moment.
        return proxyProvideWriteBackDao(module, databaseProvider.get());
    }
}
