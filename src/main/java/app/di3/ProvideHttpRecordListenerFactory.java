/*
 * Hands out an HttpRecordListener built from the ServiceNowManager that the provider yields at the
 * moment of each get().
 */
package app.di3;

import app.servicenow.HttpRecordListener;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * HTTP Record Listener
 */

public final class ProvideHttpRecordListenerFactory implements Factory<HttpRecordListener> {
    /**
     * Supplies HttpRecordListener from AppModule2.provideNavigation, using the current
     * ServiceNowManager.
     */
    private final AppModule2 module;

    /**
     * Read fresh for every listener, so no manager is held between calls.
     */
    private final Provider<ServiceNowManager> managerProvider;

    public ProvideHttpRecordListenerFactory(AppModule2 module, Provider<ServiceNowManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    public static ProvideHttpRecordListenerFactory create(AppModule2 module,
                                            Provider<ServiceNowManager> managerProvider) {
        return new ProvideHttpRecordListenerFactory(module, managerProvider);
    }

    public static HttpRecordListener proxyProvideHttpRecordListener(AppModule2 instance,
                                                                            ServiceNowManager manager) {
        // No Preconditions check wraps this call, so a null listener from provideNavigation is
        // returned to the caller as is.
        return instance.provideNavigation(manager);
    }

    @Override
    public HttpRecordListener get() {
        return proxyProvideHttpRecordListener(module, managerProvider.get());
    }
}
