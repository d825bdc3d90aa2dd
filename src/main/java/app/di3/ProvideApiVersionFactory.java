package app.di3;

import api.mobile.ApiVersion;
import app.servicenow.ServiceComponent;
import app.core.InstanceManager;

/**
 * ApiVersion is obtained from AppModule.provideAuthState, which takes the ServiceComponent and the
 * InstanceManager.
 */
public final class ProvideApiVersionFactory implements tt.e<ApiVersion> {
    private final AppModule module;

    private final gv.a<ServiceComponent> configProvider;

    private final gv.a<InstanceManager> managerProvider;

    public ProvideApiVersionFactory(AppModule module, gv.a<ServiceComponent> configProvider,
                             gv.a<InstanceManager> managerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.managerProvider = managerProvider;
    }

    public static ProvideApiVersionFactory create(AppModule module,
                                           gv.a<ServiceComponent> configProvider, gv.a<InstanceManager> managerProvider) {
        return new ProvideApiVersionFactory(module, configProvider, managerProvider);
    }

    public static ApiVersion proxyProvideApiVersion(AppModule instance, ServiceComponent config,
                                                 InstanceManager manager) {
        return tt.j.f(instance.provideAuthState(config, manager));
    }

    @Override
    public ApiVersion get() {
        // configProvider is queried before managerProvider on every call; the module method runs
        // only after both return.
        return proxyProvideApiVersion(module, configProvider.get(), managerProvider.get());
    }
}
