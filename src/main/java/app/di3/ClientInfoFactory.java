/*
 * Supplies AuthMetaData by passing the manager object from networkProvider to
 * AppModule2.provideSessionSettings on each get. It uses AppModule2, not AppModule, so its module
 * instance comes from a different module class. A null result is rejected by
 * Preconditions.checkNotNull.
 */
package app.di3;

import app.servicenow.AuthMetaData;
import app.servicenow.ServiceNowManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientInfoFactory implements Factory<AuthMetaData> {

    private final AppModule2 module;

    private final Provider<ServiceNowManager> networkProvider;

    public ClientInfoFactory(AppModule2 module, Provider<ServiceNowManager> networkProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
    }

    @Override
    public AuthMetaData get() {
        return provideClientInfo(module, networkProvider.get());
    }

    public static ClientInfoFactory create(
            AppModule2 module, Provider<ServiceNowManager> networkProvider) {
        return new ClientInfoFactory(module, networkProvider);
    }

    public static AuthMetaData provideClientInfo(
            AppModule2 instance, ServiceNowManager network) {
        return Preconditions.checkNotNull(instance.provideSessionSettings(network));
    }
}
