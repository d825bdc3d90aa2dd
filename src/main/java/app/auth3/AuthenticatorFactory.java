/*
 * Dagger factory that builds a new AccountStorage from an AccountManagerApi and AuthMetaData.
 * get() reads both providers on each call, so each call yields a separate AccountStorage. The
 * static create and newInstance let callers build the factory or the storage directly.
 */
package app.auth3;

import com.zennetec.sdk.auth.AccountStorage;

import app.servicenow.AuthMetaData;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticatorFactory implements Factory<AccountStorage> {
    private final Provider<AccountManagerApi> storeProvider;

    /**
     * Despite its name, supplies the AuthMetaData passed as AccountStorage's second argument.
     */
    private final Provider<AuthMetaData> interceptorProvider;

    public AuthenticatorFactory(Provider<AccountManagerApi> data,
                                Provider<AuthMetaData> meta) {
        this.storeProvider = data;
        this.interceptorProvider = meta;
    }

    @Override
    public AccountStorage get() {
        return newInstance(storeProvider.get(), interceptorProvider.get());
    }

    public static AuthenticatorFactory create(Provider<AccountManagerApi> dataProvider,
                                              Provider<AuthMetaData> metaProvider) {
        return new AuthenticatorFactory(dataProvider, metaProvider);
    }

    public static AccountStorage newInstance(AccountManagerApi data, AuthMetaData meta) {
        return new AccountStorage(data, meta);
    }
}
