/*
 * Wraps an AccountDao into an AccountManagerApi through AppModule2.bindRepository. Because the
 * output types of AccountManagerDatabaseProvider and AccountDaoProvider match the inputs down the
 * line, the three factories form a chain from RoomDatabaseFactory to AccountManagerApi. Each step
 * is resolved afresh on get() unless its provider caches.
 */
package app.di3;

import app.auth3.AccountDao;
import app.auth3.AccountManagerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryProvider implements Factory<AccountManagerApi> {

    private final AppModule2 module;

    /**
     * Supplies the AccountDao handed to bindRepository.
     */
    private final Provider<AccountDao> sessionProvider;


    public RepositoryProvider(AppModule2 module, Provider<AccountDao> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }


    public static RepositoryProvider create(AppModule2 module,
                                            Provider<AccountDao> sessionProvider) {
        return new RepositoryProvider(module, sessionProvider);
    }


    public static AccountManagerApi provideRepository(AppModule2 module, AccountDao dao) {
        return Preconditions.checkNotNullFromProvides(module.bindRepository(dao));
    }


    @Override
    public AccountManagerApi get() {
        return provideRepository(module, sessionProvider.get());
    }

}
