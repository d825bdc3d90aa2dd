/*
 * Supplies an ApiVersion by pulling the current ServiceComponent and ServiceNowManager from their
 * providers and handing both to the module. Nothing is cached, so each get() resolves both inputs
 * again and calls the module once.
 */
package app.di3;

import api.mobile.ApiVersion;
import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ApiVersion is obtained from AppModule.provideAuthState, which takes the ServiceComponent and the
 * ServiceNowManager.
 */
public final class ProvideApiVersionFactory implements Factory<ApiVersion> {
    private final AppModule module;

    private final Provider<ServiceComponent> configProvider;

    private final Provider<ServiceNowManager> managerProvider;

    public ProvideApiVersionFactory(AppModule module, Provider<ServiceComponent> configProvider,
                             Provider<ServiceNowManager> managerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.managerProvider = managerProvider;
    }

    public static ProvideApiVersionFactory create(AppModule module,
                                           Provider<ServiceComponent> configProvider, Provider<ServiceNowManager> managerProvider) {
        return new ProvideApiVersionFactory(module, configProvider, managerProvider);
    }

    public static ApiVersion proxyProvideApiVersion(AppModule instance, ServiceComponent config,
                                                 ServiceNowManager manager) {
        // Arguments go config first, then manager; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthState(config, manager));
    }

    @Override
    public ApiVersion get() {
        // Both providers are read on every call, so each call sees whatever those providers
        // currently return.
        return proxyProvideApiVersion(module, configProvider.get(), managerProvider.get());
    }
}
