/*
 * Builds a ScriptDatabase by passing a RoomDatabaseFactory to AppModule2.provideScriptDatabase.
 * The same factory type also feeds AccountManagerDatabaseProvider. A null result throws a
 * NullPointerException, and nothing is cached between get() calls.
 */
package app.di3;

import app.storage.RoomDatabaseFactory;

import com.zennetec.sdk.scripts.ScriptDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScriptDatabaseProvider implements Factory<ScriptDatabase> {

    private final AppModule2 module;

    /**
     * Supplies the RoomDatabaseFactory used to open the script database.
     */
    private final Provider<RoomDatabaseFactory> keyProvider;


    public ScriptDatabaseProvider(AppModule2 module, Provider<RoomDatabaseFactory> keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }


    public static ScriptDatabaseProvider create(AppModule2 module, Provider<RoomDatabaseFactory> keyProvider) {
        return new ScriptDatabaseProvider(module, keyProvider);
    }


    public static ScriptDatabase provideScriptDatabase(AppModule2 module, RoomDatabaseFactory databaseFactory) {
        return Preconditions.checkNotNullFromProvides(module.provideScriptDatabase(databaseFactory));
    }


    @Override
    public ScriptDatabase get() {
        return provideScriptDatabase(module, keyProvider.get());
    }

}
