package app.di3;

import app.auth3.AccountDao;

import com.zennetec.sdk.auth.AccountManagerDatabase;

public final class AccountDaoProvider implements tt.e<AccountDao> {

    private final AppModule2 module;

    private final gv.a<AccountManagerDatabase> clientProvider;


    public AccountDaoProvider(AppModule2 module, gv.a<AccountManagerDatabase> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }


    public static AccountDaoProvider create(AppModule2 module, gv.a<AccountManagerDatabase> clientProvider) {
        return new AccountDaoProvider(module, clientProvider);
    }


    /**
     * The DAO comes from module.provideAccountDao for the given database; whether one database is
     * shared depends on what clientProvider hands back.
     */
    public static AccountDao provideAccountDao(AppModule2 module, AccountManagerDatabase db) {
        return tt.j.f(module.provideAccountDao(db));
    }


    @Override
    public AccountDao get() {
        return provideAccountDao(module, clientProvider.get());
    }

}
