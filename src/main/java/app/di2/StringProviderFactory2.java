package app.di2;

import service.SdkManager;

/**
 * Yields the push token value straight from SdkManager without further wrapping. SdkManager is
 * looked up on each get(), so nothing is held here.
 */
public final class StringProviderFactory2 implements tt.e<fu.v<String>>
{
    private final AppModule module;
    private final gv.a<SdkManager> sdkManagerProvider;

    public StringProviderFactory2(AppModule module, gv.a<SdkManager> sdkManagerProvider)
    {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static StringProviderFactory2 create(AppModule module, gv.a<SdkManager> sdkManagerProvider)
    {
        return new StringProviderFactory2(module, sdkManagerProvider);
    }

    public static fu.v<String> providePushToken(AppModule instance, SdkManager sdkManager)
    {
        fu.v<String> pushToken = instance.providePushToken(sdkManager);
        return pushToken;
    }

    @Override
    public fu.v<String> get()
    {
        return providePushToken(module, sdkManagerProvider.get());
    }
}
