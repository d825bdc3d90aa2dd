/*
 * Builds OfflineAttachmentMigration objects for dependency injection from three providers: a
 * ServiceComponent, a FileVault and an OfflineDatabase. Each get() call reads the providers in
 * that order and passes the values to newInstance, which constructs a new migration. The migration
 * receives only the database's offline DAO, obtained through offlineDao(), and not the database
 * itself.
 */
package app.di4;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.servicenow.ServiceComponent;
import app.storage.FileVault;

import com.zennetec.sdk.offline.db.OfflineDatabase;

public final class CacheSourceFactory implements Factory<OfflineAttachmentMigration> {
    private final Provider<ServiceComponent> cacheSourceProvider;

    private final Provider<FileVault> serviceProvider;

    private final Provider<OfflineDatabase> databaseProvider;

    public CacheSourceFactory(Provider<ServiceComponent> cacheSourceProvider, Provider<FileVault> serviceProvider, Provider<OfflineDatabase> databaseProvider) {

        this.cacheSourceProvider = cacheSourceProvider;

        this.serviceProvider = serviceProvider;

        this.databaseProvider = databaseProvider;
    }

    public static CacheSourceFactory create(Provider<ServiceComponent> cacheSourceProvider, Provider<FileVault> serviceProvider, Provider<OfflineDatabase> databaseProvider) {
        return new CacheSourceFactory(cacheSourceProvider, serviceProvider, databaseProvider);
    }

    public static OfflineAttachmentMigration newInstance(ServiceComponent cacheSource, FileVault service, OfflineDatabase database) {
        // offlineDao() is called on every construction, so a null database throws a
        // NullPointerException here.
        return new OfflineAttachmentMigration(cacheSource, service, database.offlineDao());
    }

    @Override
    public OfflineAttachmentMigration get() {
        return newInstance(cacheSourceProvider.get(), serviceProvider.get(), databaseProvider.get());
    }
}
