/*
 * Builds an AccountManagerDatabase by passing a RoomDatabaseFactory from its provider to
 * AppModule2.provideAccountDatabase. Its output type is the input AccountDaoProvider expects. This
 * class keeps no instance, so keeping to a single database would have to come from scoping outside
 * it.
 */
package app.di3;

import app.storage.RoomDatabaseFactory;

import com.zennetec.sdk.auth.AccountManagerDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountManagerDatabaseProvider implements Factory<AccountManagerDatabase> {

    private final AppModule2 module;

    private final Provider<RoomDatabaseFactory> clientProvider;


    public AccountManagerDatabaseProvider(AppModule2 module, Provider<RoomDatabaseFactory> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }


    public static AccountManagerDatabaseProvider create(AppModule2 module, Provider<RoomDatabaseFactory> clientProvider) {
        return new AccountManagerDatabaseProvider(module, clientProvider);
    }


    /**
     * A null from the module is rejected with a NullPointerException by checkNotNullFromProvides.
     */
    public static AccountManagerDatabase provideAccountManagerDatabase(AppModule2 module, RoomDatabaseFactory databaseFactory) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountDatabase(databaseFactory));
    }


    @Override
    public AccountManagerDatabase get() {
        return provideAccountManagerDatabase(module, clientProvider.get());
    }

}
