package app.di2;

import app.document.MobileScriptCoordinator;
import service.SdkManager;

/**
 * Yields the mobile script coordinator held by SdkManager. SdkManager is resolved again on every
 * get(), and nothing is cached in this factory.
 */
public final class KeyedServiceFactory implements tt.e<MobileScriptCoordinator>
{
    private final AppModule module;
    private final gv.a<SdkManager> sdkManagerProvider;

    public KeyedServiceFactory(AppModule module, gv.a<SdkManager> sdkManagerProvider)
    {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static KeyedServiceFactory create(AppModule module, gv.a<SdkManager> sdkManagerProvider)
    {
        return new KeyedServiceFactory(module, sdkManagerProvider);
    }

    public static MobileScriptCoordinator provideMobileScriptCoordinator(AppModule instance, SdkManager sdkManager)
    {
        MobileScriptCoordinator mobileScriptCoordinator = instance.provideMobileScriptCoordinator(sdkManager);
        return mobileScriptCoordinator;
    }

    @Override
    public MobileScriptCoordinator get()
    {
        return provideMobileScriptCoordinator(module, sdkManagerProvider.get());
    }
}
