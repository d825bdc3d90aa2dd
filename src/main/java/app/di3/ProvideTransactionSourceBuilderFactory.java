package app.di3;

import api.mobile.TransactionSourceInterceptor;

/**
 * Takes an hz.a0.a and returns one from AppComponent.applyTransactionSource with the
 * TransactionSourceInterceptor. The result is derived from another binding of the same type.
 */
public final class ProvideTransactionSourceBuilderFactory implements tt.e<hz.a0.a> {
    private final AppComponent module;

    private final gv.a<hz.a0.a> baseProvider;

    private final gv.a<TransactionSourceInterceptor> interceptorProvider;

    public ProvideTransactionSourceBuilderFactory(AppComponent module,
                                   gv.a<hz.a0.a> baseProvider,
                                   gv.a<TransactionSourceInterceptor> interceptorProvider) {
        this.module = module;
        this.baseProvider = baseProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static ProvideTransactionSourceBuilderFactory create(AppComponent module,
                                                 gv.a<hz.a0.a> baseProvider,
                                                 gv.a<TransactionSourceInterceptor> interceptorProvider) {
        return new ProvideTransactionSourceBuilderFactory(module, baseProvider, interceptorProvider);
    }

    public static hz.a0.a proxyProvideTransactionSourceBuilder(
            AppComponent instance, hz.a0.a base,
            TransactionSourceInterceptor interceptor) {

        return tt.j.f(instance.applyTransactionSource(base, interceptor));
    }

    @Override
    public hz.a0.a get() {

        // baseProvider must resolve to a source other than this factory. If it were bound back to
        // this factory, get() would recurse without end.
        return proxyProvideTransactionSourceBuilder(module, baseProvider.get(), interceptorProvider.get());
    }
}
