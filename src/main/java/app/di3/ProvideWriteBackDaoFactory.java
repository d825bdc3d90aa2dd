package app.di3;

import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import writeback.WriteBackDao;

/**
 * Write Back Dao
 */

public final class ProvideWriteBackDaoFactory implements tt.e<WriteBackDao> {
    /**
     * Obtains WriteBackDao from AppModule2.provideWriteBackDao. Its
     * OfflineWriteBackActionsDatabase input is the type that ProvideOfflineDatabaseFactory
     * produces.
     */
    private final AppModule2 module;

    private final gv.a<OfflineWriteBackActionsDatabase> databaseProvider;

    public ProvideWriteBackDaoFactory(AppModule2 module,
                                      gv.a<OfflineWriteBackActionsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ProvideWriteBackDaoFactory create(AppModule2 module,
                                                    gv.a<OfflineWriteBackActionsDatabase> databaseProvider) {
        return new ProvideWriteBackDaoFactory(module, databaseProvider);
    }

    public static WriteBackDao proxyProvideWriteBackDao(AppModule2 instance,
                                                                                 OfflineWriteBackActionsDatabase database) {
        return tt.j.f(instance.provideWriteBackDao(database));
    }

    @Override
    public WriteBackDao get() {
        // The database provider is queried on each get(), so the DAO call always receives whatever
        // that provider returns at that moment.
        return proxyProvideWriteBackDao(module, databaseProvider.get());
    }
}
