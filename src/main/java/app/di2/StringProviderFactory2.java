/*
 * Factory that resolves a ServiceNowManager on each get() and returns its push token Single
 * through AppModule.providePushToken.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Provider;

public final class StringProviderFactory2 implements Factory<Single<String>>
{
    private final AppModule module;
    private final Provider<ServiceNowManager> sdkManagerProvider;

    public StringProviderFactory2(AppModule module, Provider<ServiceNowManager> sdkManagerProvider)
    {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static StringProviderFactory2 create(AppModule module, Provider<ServiceNowManager> sdkManagerProvider)
    {
        return new StringProviderFactory2(module, sdkManagerProvider);
    }

    /**
     * Static entry point usable without a factory instance; the Single is not null-checked and is
     * not subscribed to here, so fetching starts only when a caller subscribes to it.
     */
    public static Single<String> providePushToken(AppModule instance, ServiceNowManager sdkManager)
    {
        Single<String> pushToken = instance.providePushToken(sdkManager);
        return pushToken;
    }

    @Override
    public Single<String> get()
    {
        // The manager is taken from its provider on every call, and nothing is cached here.
        return providePushToken(module, sdkManagerProvider.get());
    }
}
