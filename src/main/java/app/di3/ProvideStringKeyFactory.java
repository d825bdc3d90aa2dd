/*
 * Supplies a String from the module's sessionId method, given the ServiceComponent read from its
 * provider.
 */
package app.di3;

import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStringKeyFactory implements Factory<String> {
    private final AppModule module;

    private final Provider<ServiceComponent> configProvider;

    public ProvideStringKeyFactory(AppModule module, Provider<ServiceComponent> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ProvideStringKeyFactory create(AppModule module,
                                                 Provider<ServiceComponent> configProvider) {
        return new ProvideStringKeyFactory(module, configProvider);
    }

    public static String proxyProvideStringKey(AppModule instance, ServiceComponent config) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.sessionId(config));
    }

    @Override
    public String get() {
        // The ServiceComponent is read and sessionId called on every get(), so the value follows
        // the config at that call.
        return proxyProvideStringKey(module, configProvider.get());
    }
}
