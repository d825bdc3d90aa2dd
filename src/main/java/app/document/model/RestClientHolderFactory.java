/*
 * Wraps a RestClient from the injected provider in a new RestClientHolder on each get() call.
 * newInstance does the same for a RestClient the caller already has, and create builds the factory
 * from a provider.
 */
package app.document.model;

import app.servicenow.RestClient;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RestClientHolderFactory implements Factory<RestClientHolder> {
    private final Provider<RestClient> clientProvider;

    public RestClientHolderFactory(Provider<RestClient> p0) {
        this.clientProvider = p0;
    }

    public static RestClientHolderFactory create(Provider<RestClient> p0) {
        return new RestClientHolderFactory(p0);
    }

    public static RestClientHolder newInstance(RestClient p0) {
        return new RestClientHolder(p0);
    }

    @Override // javax.inject.Provider
    public RestClientHolder get() {
        return newInstance(this.clientProvider.get());
    }
}
