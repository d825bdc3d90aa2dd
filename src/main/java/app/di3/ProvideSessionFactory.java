package app.di3;

import api.mobile.OAuthApi;
import app.servicenow.ServiceComponent;

/**
 * Produces OAuthApi through AppModule.provideUserService from three inputs: a k20.t.b, an hz.a0.a
 * and the ServiceComponent.
 */
public final class ProvideSessionFactory implements tt.e<OAuthApi> {
    private final AppModule module;

    private final gv.a<k20.t.b> builderProvider;

    private final gv.a<hz.a0.a> factoryProvider;

    private final gv.a<ServiceComponent> configProvider;

    public ProvideSessionFactory(AppModule module, gv.a<k20.t.b> builderProvider,
                                 gv.a<hz.a0.a> factoryProvider, gv.a<ServiceComponent> configProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.factoryProvider = factoryProvider;
        this.configProvider = configProvider;
    }

    public static ProvideSessionFactory create(AppModule module,
                                               gv.a<k20.t.b> builderProvider, gv.a<hz.a0.a> factoryProvider,
                                               gv.a<ServiceComponent> configProvider) {
        return new ProvideSessionFactory(module, builderProvider, factoryProvider, configProvider);
    }

    public static OAuthApi proxyProvideSession(AppModule instance,
                                                     k20.t.b builder, hz.a0.a factory,
                                                     ServiceComponent config) {
        return tt.j.f(instance.provideUserService(builder, factory, config));
    }

    @Override
    public OAuthApi get() {
        // Providers are queried in argument order: builderProvider first, then factoryProvider,
        // then configProvider. Every get() queries all three again.
        return proxyProvideSession(module, builderProvider.get(),
                factoryProvider.get(), configProvider.get());
    }
}
