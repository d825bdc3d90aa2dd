package app.di3;

import app.storage.RoomDatabaseFactory;
import com.zennetec.sdk.scripts.keyValStorage.MobileClientScriptsDatabase;

/**
 * Obtains the MobileClientScriptsDatabase through AppModule2.provideMobileScriptDatabase, using a
 * RoomDatabaseFactory.
 */
public final class ProvideScriptsDatabaseFactory implements tt.e<MobileClientScriptsDatabase> {
    private final AppModule2 module;

    private final gv.a<RoomDatabaseFactory> storageProvider;

    public ProvideScriptsDatabaseFactory(AppModule2 module,
                                         gv.a<RoomDatabaseFactory> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    public static ProvideScriptsDatabaseFactory create(AppModule2 module,
                                                       gv.a<RoomDatabaseFactory> storageProvider) {
        return new ProvideScriptsDatabaseFactory(module, storageProvider);
    }

    public static MobileClientScriptsDatabase proxyProvideScriptsDatabase(
            AppModule2 instance, RoomDatabaseFactory storage) {
        return tt.j.f(instance.provideMobileScriptDatabase(storage));
    }

    @Override
    public MobileClientScriptsDatabase get() {
        // Every get() calls the module again. Any single-instance rule for the database comes from
        // the module or from how this factory is bound, not from this class.
        return proxyProvideScriptsDatabase(module, storageProvider.get());
    }
}
