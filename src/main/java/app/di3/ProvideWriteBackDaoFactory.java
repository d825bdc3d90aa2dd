/*
 * Supplies an OfflineWriteBackActionsDao by passing the database from its provider to the module,
 * which then returns the DAO.
 */
package app.di3;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import dao.OfflineWriteBackActionsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Write Back Dao
 */

public final class ProvideWriteBackDaoFactory implements Factory<OfflineWriteBackActionsDao> {
    /**
     * Obtains OfflineWriteBackActionsDao from AppModule2.provideWriteBackDao. Its
     * OfflineWriteBackActionsDatabase input is the type that ProvideOfflineDatabaseFactory
     * produces.
     */
    private final AppModule2 module;

    /**
     * Read on each get(), so every DAO is obtained from the database the provider returns at that
     * call.
     */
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

    public static OfflineWriteBackActionsDao proxyProvideWriteBackDao(AppModule2 instance,
                                                                                 OfflineWriteBackActionsDatabase database) {
        // A null DAO throws NullPointerException instead of reaching injection sites.
        return Preconditions.checkNotNullFromProvides(instance.provideWriteBackDao(database));
    }

    @Override
    public OfflineWriteBackActionsDao get() {
        // Nothing is cached here; each call reaches the module again.
        return proxyProvideWriteBackDao(module, databaseProvider.get());
    }
}
