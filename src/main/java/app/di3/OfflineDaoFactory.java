/*
 * Supplies OfflineDao: each get takes the OfflineDatabase from databaseProvider and asks
 * AppModule.provideOfflineDao for its DAO. The DAO therefore belongs to whatever database that
 * provider returns at the time. A null DAO is rejected by Preconditions.checkNotNull.
 */
package app.di3;

import com.zennetec.sdk.offline.db.OfflineDao;
import com.zennetec.sdk.offline.db.OfflineDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineDaoFactory implements Factory<OfflineDao> {

    private final AppModule module;

    private final Provider<OfflineDatabase> databaseProvider;

    public OfflineDaoFactory(AppModule module, Provider<OfflineDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public OfflineDao get() {
        return provideOfflineDao(module, databaseProvider.get());
    }

    public static OfflineDaoFactory create(
            AppModule module, Provider<OfflineDatabase> databaseProvider) {
        return new OfflineDaoFactory(module, databaseProvider);
    }

    public static OfflineDao provideOfflineDao(AppModule instance, OfflineDatabase database) {
        return Preconditions.checkNotNull(instance.provideOfflineDao(database));
    }
}
