package app.di3;

import app.servicenow.ServiceComponent;

/**
 * A second String binding besides ProvideStringFactory. This one comes from the instance method
 * AppModule.sessionId and needs only the ServiceComponent.
 */
public final class ProvideStringKeyFactory implements tt.e<String> {
    private final AppModule module;

    private final gv.a<ServiceComponent> configProvider;

    public ProvideStringKeyFactory(AppModule module, gv.a<ServiceComponent> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideStringKeyFactory create(AppModule module,
                                                 gv.a<ServiceComponent> configProvider) {
        return new ProvideStringKeyFactory(module, configProvider);
    }

    public static String proxyProvideStringKey(AppModule instance, ServiceComponent config) {
        return tt.j.f(instance.sessionId(config));
    }

    @Override
    public String get() {
        return proxyProvideStringKey(module, configProvider.get());
    }
}
