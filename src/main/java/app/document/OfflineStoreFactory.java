package app.document;

import com.zennetec.sdk.offline.db.OfflineDatabase;

import tt.e;

/**
 * Builds a new DocumentBridge over the provided OfflineDatabase on every get(); no instance is
 * kept.
 */
public final class OfflineStoreFactory implements e<DocumentBridge> {
    private final gv.a<OfflineDatabase> databaseProvider;

    public OfflineStoreFactory(gv.a<OfflineDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static OfflineStoreFactory create(gv.a<OfflineDatabase> databaseProvider) {
        return new OfflineStoreFactory(databaseProvider);
    }

    public static DocumentBridge newInstance(OfflineDatabase database) {
        return new DocumentBridge(database);
    }

    @Override
    public DocumentBridge get() {
        return newInstance(this.databaseProvider.get());
    }
}
