package app.di3;

import push.PushRegistrationRepositoryImpl;
import push2.CommonPushService;
import push2.PushServiceFactory;

/**
 * Builds CommonPushService through AppModule.provideTransport from a PushServiceFactory and a
 * PushRegistrationRepositoryImpl.
 */
public final class ProvideCommonPushServiceFactory implements tt.e<CommonPushService> {
    private final AppModule module;

    private final gv.a<PushServiceFactory> tokenProvider;

    private final gv.a<PushRegistrationRepositoryImpl> storeProvider;

    public ProvideCommonPushServiceFactory(AppModule module, gv.a<PushServiceFactory> tokenProvider,
                                  gv.a<PushRegistrationRepositoryImpl> storeProvider) {
        this.module = module;
        this.tokenProvider = tokenProvider;
        this.storeProvider = storeProvider;
    }

    public static ProvideCommonPushServiceFactory create(AppModule module,
                                                gv.a<PushServiceFactory> tokenProvider, gv.a<PushRegistrationRepositoryImpl> storeProvider) {
        return new ProvideCommonPushServiceFactory(module, tokenProvider, storeProvider);
    }

    public static CommonPushService proxyProvideCommonPushService(
            AppModule instance, PushServiceFactory token,
            PushRegistrationRepositoryImpl store) {
        return tt.j.f(instance.provideTransport(token, store));
    }

    @Override
    public CommonPushService get() {
        // tokenProvider is queried before storeProvider. Both are asked again on every get(), so
        // nothing is reused between calls here.
        return proxyProvideCommonPushService(module, tokenProvider.get(), storeProvider.get());
    }
}
