/*
 * Produces a ScriptEnvironment2 by calling AppModule2.provideScriptDao on a ScriptDatabase from
 * its provider; ScriptDatabaseProvider yields exactly that input type. The database is fetched on
 * every get(), and a null from the module throws a NullPointerException.
 */
package app.di3;

import app.document.ScriptEnvironment2;

import com.zennetec.sdk.scripts.ScriptDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScriptRepositoryProvider implements Factory<ScriptEnvironment2> {

    private final AppModule2 module;

    private final Provider<ScriptDatabase> databaseProvider;


    public ScriptRepositoryProvider(AppModule2 module, Provider<ScriptDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }


    public static ScriptRepositoryProvider create(AppModule2 module, Provider<ScriptDatabase> databaseProvider) {
        return new ScriptRepositoryProvider(module, databaseProvider);
    }


    /**
     * Static so component code can call it with ready values instead of going through providers.
     */
    public static ScriptEnvironment2 provideScriptRepository(AppModule2 module, ScriptDatabase db) {
        return Preconditions.checkNotNullFromProvides(module.provideScriptDao(db));
    }


    @Override
    public ScriptEnvironment2 get() {
        return provideScriptRepository(module, databaseProvider.get());
    }

}
