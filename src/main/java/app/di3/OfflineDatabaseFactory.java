/*
 * Supplies OfflineDatabase. Each get reads the database factory, a name string and the renamer
 * from their providers. It passes them to AppModule.provideOfflineDatabase, which renames first
 * and then opens the file named after the string with _offline-db appended. A null database throws
 * NullPointerException through Preconditions.checkNotNull.
 */
package app.di3;

import app.di4.OfflineDatabaseRenamer;
import app.storage.RoomDatabaseFactory;
import com.zennetec.sdk.offline.db.OfflineDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineDatabaseFactory implements Factory<OfflineDatabase> {

    private final AppModule module;

    private final Provider<RoomDatabaseFactory> databaseBuilderProvider;

    /**
     * The String from nameProvider becomes the deviceId parameter, so it sets both what the
     * renamer is given and the database file name. For example, x123 opens x123_offline-db.
     */
    private final Provider<String> nameProvider;

    private final Provider<OfflineDatabaseRenamer> registrarProvider;

    public OfflineDatabaseFactory(
            AppModule module,
            Provider<RoomDatabaseFactory> databaseBuilderProvider,
            Provider<String> nameProvider,
            Provider<OfflineDatabaseRenamer> registrarProvider) {
        this.module = module;
        this.databaseBuilderProvider = databaseBuilderProvider;
        this.nameProvider = nameProvider;
        this.registrarProvider = registrarProvider;
    }

    @Override
    public OfflineDatabase get() {
        return provideOfflineDatabase(
                module, databaseBuilderProvider.get(), nameProvider.get(), registrarProvider.get());
    }

    public static OfflineDatabaseFactory create(
            AppModule module,
            Provider<RoomDatabaseFactory> databaseBuilderProvider,
            Provider<String> nameProvider,
            Provider<OfflineDatabaseRenamer> registrarProvider) {
        return new OfflineDatabaseFactory(
                module, databaseBuilderProvider, nameProvider, registrarProvider);
    }

    public static OfflineDatabase provideOfflineDatabase(
            AppModule instance,
            RoomDatabaseFactory databaseBuilder,
            String deviceId,
            OfflineDatabaseRenamer registrar) {
        return Preconditions.checkNotNull(
                instance.provideOfflineDatabase(databaseBuilder, deviceId, registrar));
    }
}
