package app.di3;

import app.servicenow.HttpRecordListener;
import app.core.InstanceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * HTTP Record Listener
 */

public final class ProvideHttpRecordListenerFactory implements Factory<HttpRecordListener> {
    /**
     * Supplies HttpRecordListener from AppModule2.provideNavigation, using the current
     * InstanceManager.
     */
    private final AppModule2 module;

    private final Provider<InstanceManager> managerProvider;

    public ProvideHttpRecordListenerFactory(AppModule2 module, Provider<InstanceManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    public static ProvideHttpRecordListenerFactory create(AppModule2 module,
                                            Provider<InstanceManager> managerProvider) {
        return new ProvideHttpRecordListenerFactory(module, managerProvider);
    }

    public static HttpRecordListener proxyProvideHttpRecordListener(AppModule2 instance,
                                                                            InstanceManager manager) {
        // Not passed through tt.j.f, so the module's return value reaches callers unchanged, null
        // included.
        return instance.provideNavigation(manager);
    }

    @Override
    public HttpRecordListener get() {
        return proxyProvideHttpRecordListener(module, managerProvider.get());
    }
}
