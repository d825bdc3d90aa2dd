/*
 * Builds a FullDocumentRepository from a ServiceNowManager that get() takes from the injected
 * provider each time it is called. newInstance does the same construction for a caller that
 * already holds a manager, and create wraps a provider in a new factory.
 */
package app.document.model;

import app.servicenow.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class HostFactory implements Factory<FullDocumentRepository> {

    private final Provider<ServiceNowManager> clientProvider;

    public HostFactory(Provider<ServiceNowManager> provider) {
        this.clientProvider = provider;
    }

    public static HostFactory create(Provider<ServiceNowManager> provider) {
        return new HostFactory(provider);
    }

    public static FullDocumentRepository newInstance(ServiceNowManager serviceNowManager) {
        return new FullDocumentRepository(serviceNowManager);
    }

    @Override // javax.inject.Provider
    public FullDocumentRepository get() {
        return newInstance(this.clientProvider.get());
    }
}
