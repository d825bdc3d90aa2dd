package app.document.model;

import app.accessibility4.HashUtils;

import com.zennetec.mobilesky.utils.AsyncParcelableStore;

import gv.a;

import tt.e;

public final class StringServiceFactory implements e<UserClientStore> {
    private final a<HashUtils> configProvider;
    private final a<String> stringProvider;
    private final a<AsyncParcelableStore> utilsProvider;

    /**
     * The parameters come in a different order from the field declarations. Keep them in step with
     * create and newInstance.
     */
    public StringServiceFactory(a<String> stringProvider, a<HashUtils> configProvider, a<AsyncParcelableStore> utilsProvider) {
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public UserClientStore get() {
        // The string holder is passed on unresolved, so UserClientStore decides when to call get()
        // on it. The other two dependencies are resolved on each call.
        return newInstance(this.stringProvider, this.configProvider.get(), this.utilsProvider.get());
    }

    public static StringServiceFactory create(a<String> stringProvider, a<HashUtils> configProvider, a<AsyncParcelableStore> utilsProvider) {
        return new StringServiceFactory(stringProvider, configProvider, utilsProvider);
    }

    public static UserClientStore newInstance(a<String> string, HashUtils config, AsyncParcelableStore utils) {
        return new UserClientStore(string, config, utils);
    }
}
