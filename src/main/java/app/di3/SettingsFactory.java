/*
 * Supplies ApiTracker from AppModule2.provideFeatureFlags, using the manager object read from
 * appStateProvider on each get. The class, field and module-method names differ from the produced
 * type, so bindings should follow ApiTracker. Preconditions.checkNotNull rejects a null tracker.
 */
package app.di3;

import app.servicenow.ApiTracker;
import app.servicenow.ServiceNowManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<ApiTracker> {

    private final AppModule2 module;

    private final Provider<ServiceNowManager> appStateProvider;

    public SettingsFactory(
            AppModule2 module, Provider<ServiceNowManager> appStateProvider) {
        this.module = module;
        this.appStateProvider = appStateProvider;
    }

    @Override
    public ApiTracker get() {
        return provideSettings(module, appStateProvider.get());
    }

    public static SettingsFactory create(
            AppModule2 module, Provider<ServiceNowManager> appStateProvider) {
        return new SettingsFactory(module, appStateProvider);
    }

    public static ApiTracker provideSettings(
            AppModule2 instance, ServiceNowManager appState) {
        return Preconditions.checkNotNull(instance.provideFeatureFlags(appState));
    }
}
