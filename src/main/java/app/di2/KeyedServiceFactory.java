/*
 * Factory that resolves a ServiceNowManager on each get() and returns its MobileScriptCoordinator
 * through AppModule.provideMobileScriptCoordinator.
 */
package app.di2;

import app.document.MobileScriptCoordinator;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class KeyedServiceFactory implements Factory<MobileScriptCoordinator>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> sdkManagerProvider;

    public KeyedServiceFactory(AppModule module, Provider<ServiceNowManager> sdkManagerProvider)
    {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static KeyedServiceFactory create(AppModule module, Provider<ServiceNowManager> sdkManagerProvider)
    {
        return new KeyedServiceFactory(module, sdkManagerProvider);
    }

    /**
     * Static entry point usable without a factory instance; the result is not null-checked, so
     * whatever the manager returns, null included, is handed on.
     */
    public static MobileScriptCoordinator provideMobileScriptCoordinator(AppModule instance, ServiceNowManager sdkManager)
    {
        MobileScriptCoordinator mobileScriptCoordinator = instance.provideMobileScriptCoordinator(sdkManager);
        return mobileScriptCoordinator;
    }

    @Override
    public MobileScriptCoordinator get()
    {
        // The manager is taken from its provider on every call, and nothing is cached here.
        return provideMobileScriptCoordinator(module, sdkManagerProvider.get());
    }
}
