/*
 * Wraps a base OkHttpClient.Builder with a TransactionSourceInterceptor by passing both to the
 * NetworkModule's applyTransactionSource. Each get() reads the base builder and the interceptor
 * from their providers and calls the module once.
 */
package app.di3;

import network.NetworkModule;
import api.mobile.TransactionSourceInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Takes an OkHttpClient.Builder and returns one from AppComponent.applyTransactionSource with the
 * TransactionSourceInterceptor. The result is derived from another binding of the same type.
 */
public final class ProvideTransactionSourceBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final NetworkModule module;

    /**
     * Yields an OkHttpClient.Builder, the same type this factory returns. If it were wired to this
     * factory, get() would call itself without end.
     */
    private final Provider<OkHttpClient.Builder> baseProvider;

    /**
     * Supplies the TransactionSourceInterceptor, passed second.
     */
    private final Provider<TransactionSourceInterceptor> interceptorProvider;

    public ProvideTransactionSourceBuilderFactory(NetworkModule module,
                                   Provider<OkHttpClient.Builder> baseProvider,
                                   Provider<TransactionSourceInterceptor> interceptorProvider) {
        this.module = module;
        this.baseProvider = baseProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static ProvideTransactionSourceBuilderFactory create(NetworkModule module,
                                                 Provider<OkHttpClient.Builder> baseProvider,
                                                 Provider<TransactionSourceInterceptor> interceptorProvider) {
        return new ProvideTransactionSourceBuilderFactory(module, baseProvider, interceptorProvider);
    }

    public static OkHttpClient.Builder proxyProvideTransactionSourceBuilder(
            NetworkModule instance, OkHttpClient.Builder base,
            TransactionSourceInterceptor interceptor) {

        // A null result throws NullPointerException. Whether the returned builder is the same
        // object as base depends on applyTransactionSource.
        return Preconditions.checkNotNullFromProvides(instance.applyTransactionSource(base, interceptor));
    }

    @Override
    public OkHttpClient.Builder get() {

        // The base builder is resolved before the interceptor on every call.
        return proxyProvideTransactionSourceBuilder(module, baseProvider.get(), interceptorProvider.get());
    }
}
