/*
 * Supplies a CommonPushService built by the module's provideTransport from a PushServiceFactory
 * and a PushRegistrationRepositoryImpl. Each get() reads both providers and calls the module once.
 */
package app.di3;

import push.PushRegistrationRepositoryImpl;
import push2.CommonPushService;
import push2.PushServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCommonPushServiceFactory implements Factory<CommonPushService> {
    private final AppModule module;

    /**
     * tokenProvider supplies the PushServiceFactory, which is passed first to provideTransport.
     */
    private final Provider<PushServiceFactory> tokenProvider;

    /**
     * storeProvider supplies the PushRegistrationRepositoryImpl, which is passed second.
     */
    private final Provider<PushRegistrationRepositoryImpl> storeProvider;

    public ProvideCommonPushServiceFactory(AppModule module, Provider<PushServiceFactory> tokenProvider,
                                  Provider<PushRegistrationRepositoryImpl> storeProvider) {
        this.module = module;
        this.tokenProvider = tokenProvider;
        this.storeProvider = storeProvider;
    }

    public static ProvideCommonPushServiceFactory create(AppModule module,
                                                Provider<PushServiceFactory> tokenProvider, Provider<PushRegistrationRepositoryImpl> storeProvider) {
        return new ProvideCommonPushServiceFactory(module, tokenProvider, storeProvider);
    }

    public static CommonPushService proxyProvideCommonPushService(
            AppModule instance, PushServiceFactory token,
            PushRegistrationRepositoryImpl store) {
        // A null service throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideTransport(token, store));
    }

    @Override
    public CommonPushService get() {
        return proxyProvideCommonPushService(module, tokenProvider.get(), storeProvider.get());
    }
}
