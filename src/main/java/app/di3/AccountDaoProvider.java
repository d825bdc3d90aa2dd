/*
 * Supplies an AccountDao by fetching an AccountManagerDatabase from its provider and handing it to
 * AppModule2.provideAccountDao. Nothing is cached here, so each get() repeats both the fetch and
 * the module call.
 */
package app.di3;

import app.auth3.AccountDao;

import com.zennetec.sdk.auth.AccountManagerDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDaoProvider implements Factory<AccountDao> {

    private final AppModule2 module;

    private final Provider<AccountManagerDatabase> clientProvider;


    public AccountDaoProvider(AppModule2 module, Provider<AccountManagerDatabase> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }


    public static AccountDaoProvider create(AppModule2 module, Provider<AccountManagerDatabase> clientProvider) {
        return new AccountDaoProvider(module, clientProvider);
    }


    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
     * missing DAO fails here rather than at its first use.
     */
    public static AccountDao provideAccountDao(AppModule2 module, AccountManagerDatabase db) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountDao(db));
    }


    @Override
    public AccountDao get() {
        return provideAccountDao(module, clientProvider.get());
    }

}
