/*
 * Dagger factory for BaseUrlProvider. get resolves the Environment provider, and newInstance
 * passes that value to the constructor, producing a new BaseUrlProvider per call. create only
 * stores the provider, so the Environment is not fetched until get runs.
 */
package welnetor;

import core.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseUrlProviderFactory implements Factory<BaseUrlProvider> {
    private final Provider<Environment> environmentProvider;

    public BaseUrlProviderFactory(Provider<Environment> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    public static BaseUrlProviderFactory create(Provider<Environment> environmentProvider) {
        return new BaseUrlProviderFactory(environmentProvider);
    }

    public static BaseUrlProvider newInstance(Environment environment) {
        return new BaseUrlProvider(environment);
    }

    @Override
    public BaseUrlProvider get() {
        return newInstance(environmentProvider.get());
    }
}
