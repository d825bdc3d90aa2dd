package app.di4;

import app.servicenow.ServiceComponent;
import app.storage.FileVault;

import com.zennetec.sdk.offline.db.OfflineDatabase;

/**
 * Each get() builds a new OfflineAttachmentMigration and resolves all three providers at that
 * moment, so nothing is cached here.
 */
public final class CacheSourceFactory implements tt.e<OfflineAttachmentMigration> {
    private final gv.a<ServiceComponent> cacheSourceProvider;

    private final gv.a<FileVault> serviceProvider;

    private final gv.a<OfflineDatabase> databaseProvider;

    public CacheSourceFactory(gv.a<ServiceComponent> cacheSourceProvider, gv.a<FileVault> serviceProvider, gv.a<OfflineDatabase> databaseProvider) {

        this.cacheSourceProvider = cacheSourceProvider;

        this.serviceProvider = serviceProvider;

        this.databaseProvider = databaseProvider;
    }

    public static CacheSourceFactory create(gv.a<ServiceComponent> cacheSourceProvider, gv.a<FileVault> serviceProvider, gv.a<OfflineDatabase> databaseProvider) {
        return new CacheSourceFactory(cacheSourceProvider, serviceProvider, databaseProvider);
    }

    /**
     * Arguments are passed on in constructor order: cache source, file vault, then database.
     */
    public static OfflineAttachmentMigration newInstance(ServiceComponent cacheSource, FileVault service, OfflineDatabase database) {
        return new OfflineAttachmentMigration(cacheSource, service, database);
    }

    @Override
    public OfflineAttachmentMigration get() {
        return newInstance(cacheSourceProvider.get(), serviceProvider.get(), databaseProvider.get());
    }
}
