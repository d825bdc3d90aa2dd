/*
 * Dagger factory that builds a new UserClientStore on each get(), passing the String Provider
 * unresolved and resolving HashUtils and the parcelable store at once.
 */
package app.document.model;

import app.accessibility4.HashUtils;

import com.zennetec.mobilesky.utils.AsyncParcelableStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StringServiceFactory implements Factory<UserClientStore> {
    private final Provider<HashUtils> configProvider;
    /**
     * Kept as a Provider so UserClientStore controls when the string is read; its binding decides
     * whether each read can differ.
     */
    private final Provider<String> stringProvider;
    private final Provider<AsyncParcelableStore> utilsProvider;

    public StringServiceFactory(Provider<String> stringProvider, Provider<HashUtils> configProvider, Provider<AsyncParcelableStore> utilsProvider) {
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public UserClientStore get() {
        return newInstance(this.stringProvider, this.configProvider.get(), this.utilsProvider.get());
    }

    public static StringServiceFactory create(Provider<String> stringProvider, Provider<HashUtils> configProvider, Provider<AsyncParcelableStore> utilsProvider) {
        return new StringServiceFactory(stringProvider, configProvider, utilsProvider);
    }

    /**
     * Order: string provider, HashUtils, then the store, matching the UserClientStore constructor.
     */
    public static UserClientStore newInstance(Provider<String> string, HashUtils config, AsyncParcelableStore utils) {
        return new UserClientStore(string, config, utils);
    }
}
