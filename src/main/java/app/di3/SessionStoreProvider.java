/*
 * Produces a DurationTracker from AppModule2.provideAppConfig, given a ServiceNowManager fetched
 * on each get(). Unlike most factories in this package, it skips checkNotNullFromProvides, so a
 * null from the module is returned as it is and callers have to allow for it.
 */
package app.di3;

import app.servicenow.DurationTracker;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStoreProvider implements Factory<DurationTracker> {

    private final AppModule2 module;

    private final Provider<ServiceNowManager> settingsProvider;


    public SessionStoreProvider(AppModule2 module,
                                Provider<ServiceNowManager> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }


    public static SessionStoreProvider create(AppModule2 module, Provider<ServiceNowManager> settingsProvider) {
        return new SessionStoreProvider(module, settingsProvider);
    }


    public static DurationTracker provideSessionStore(AppModule2 module, ServiceNowManager settings) {
        return module.provideAppConfig(settings);
    }


    @Override
    public DurationTracker get() {
        return provideSessionStore(module, settingsProvider.get());
    }

}
