/*
 * Builds DocumentBridge objects as a Dagger Factory: get() pulls an OfflineDatabase from the
 * stored provider and passes it to newInstance, which calls the constructor, while create and
 * newInstance let callers build the factory or the bridge directly.
 */
package app.document;

import com.zennetec.sdk.offline.db.OfflineDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineStoreFactory implements Factory<DocumentBridge> {
    private final Provider<OfflineDatabase> databaseProvider;

    public OfflineStoreFactory(Provider<OfflineDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static OfflineStoreFactory create(Provider<OfflineDatabase> databaseProvider) {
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
