package app.di3;

import app.auth3.AccountDao;
import app.auth3.AccountManagerApi;

public final class RepositoryProvider implements tt.e<AccountManagerApi> {

    private final AppModule2 module;

    private final gv.a<AccountDao> sessionProvider;


    public RepositoryProvider(AppModule2 module, gv.a<AccountDao> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }


    public static RepositoryProvider create(AppModule2 module,
                                            gv.a<AccountDao> sessionProvider) {
        return new RepositoryProvider(module, sessionProvider);
    }


    /**
     * The AccountManagerApi comes from module.bindRepository over the AccountDao; the DAO is
     * fetched on each get(), so sharing depends on the provider passed in.
     */
    public static AccountManagerApi provideRepository(AppModule2 module, AccountDao dao) {
        return tt.j.f(module.bindRepository(dao));
    }


    @Override
    public AccountManagerApi get() {
        return provideRepository(module, sessionProvider.get());
    }

}
