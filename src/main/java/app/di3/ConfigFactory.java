/*
 * Supplies ReleaseCodename: each get passes the ServiceComponent from stateProvider to
 * AppModule.provideEnvironment, which returns config.getConfig(). If that value is null,
 * Preconditions.checkNotNull throws NullPointerException.
 */
package app.di3;

import app.servicenow.ReleaseCodename;
import app.servicenow.ServiceComponent;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<ReleaseCodename> {

    private final AppModule module;

    private final Provider<ServiceComponent> stateProvider;

    public ConfigFactory(AppModule module, Provider<ServiceComponent> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    @Override
    public ReleaseCodename get() {
        return provideConfig(module, stateProvider.get());
    }

    public static ConfigFactory create(
            AppModule module, Provider<ServiceComponent> stateProvider) {
        return new ConfigFactory(module, stateProvider);
    }

    public static ReleaseCodename provideConfig(
            AppModule instance, ServiceComponent state) {
        return Preconditions.checkNotNull(instance.provideEnvironment(state));
    }
}
