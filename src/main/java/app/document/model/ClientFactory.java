/*
 * Builds a MentionRepository around a ServiceNowManager. get() asks the stored provider for the
 * manager on every call and hands it to newInstance. A caller that already holds a resolved
 * manager can call newInstance directly.
 */
package app.document.model;

import app.servicenow.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ClientFactory implements Factory<MentionRepository> {

    private final Provider<ServiceNowManager> clientProvider;

    public ClientFactory(Provider<ServiceNowManager> provider) {
        this.clientProvider = provider;
    }

    public static ClientFactory create(Provider<ServiceNowManager> provider) {
        return new ClientFactory(provider);
    }

    public static MentionRepository newInstance(ServiceNowManager serviceNowManager) {
        return new MentionRepository(serviceNowManager);
    }

    @Override // javax.inject.Provider
    public MentionRepository get() {
        return newInstance(this.clientProvider.get());
    }
}
