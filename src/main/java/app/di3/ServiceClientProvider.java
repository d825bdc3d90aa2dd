/*
 * Assembles an OkHttpClient by fetching an OkHttpClient.Builder and thirteen collaborators
 * (interceptors, a token authenticator, a client configurer, a cookie store and a metrics
 * interceptor) and handing them to AppModule.provideComponent. get() resolves every provider in
 * one fixed sequence, and provideServiceClient forwards the values in that same order. Adding or
 * reordering a dependency therefore means changing the constructor, create, both static signatures
 * and the get() call together. The result is checked for null, and nothing is cached here.
 */
package app.di3;

import api.mobile.ForbiddenResponseInterceptor;
import api.mobile.NetworkMetricsInterceptor;
import api.mobile.OfflineCacheInterceptor;
import api.mobile.OfflineInterceptor;
import api.mobile.TransactionTimingInterceptor;

import welnetor.TokenInterceptor;
import app.auth3.SessionHeaderInterceptor;
import welnetor.SessionContextInterceptor;
import welnetor.TokenAuthenticator;

import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;

import app.mock.MockOkHttpInterceptor;

import com.zennetec.sdk.rest.RestInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds OkHttpClient from fifteen dependencies by delegating to AppModule.provideComponent; this class
 * only gathers them and passes them on.
 */
public final class ServiceClientProvider implements Factory<OkHttpClient> {

    private final AppModule module;

    /**
     * Supplies the OkHttpClient.Builder passed first to provideComponent; AuthenticatorProvider and
     * TokenManagerProvider work with the same type.
     */
    private final Provider<OkHttpClient.Builder> componentGraphBuilderProvider;

    /**
     * Supplies the TokenInterceptor, passed second to provideComponent, right after the builder.
     */
    private final Provider<TokenInterceptor> logoutInterceptorProvider;

    /**
     * Supplies the SessionContextInterceptor, passed third, just before the
     * SessionHeaderInterceptor.
     */
    private final Provider<SessionContextInterceptor> sessionHeaderInterceptor2Provider;

    /**
     * Supplies the SessionHeaderInterceptor, passed fourth.
     */
    private final Provider<SessionHeaderInterceptor> sessionHeaderInterceptorProvider;

    /**
     * Supplies the OfflineInterceptor, passed fifth.
     */
    private final Provider<OfflineInterceptor> offlineInterceptorProvider;

    /**
     * Supplies the ForbiddenResponseInterceptor, passed sixth.
     */
    private final Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider;

    /**
     * Supplies the TransactionTimingInterceptor, passed seventh.
     */
    private final Provider<TransactionTimingInterceptor> transactionTimingInterceptorProvider;

    /**
     * Supplies the OfflineCacheInterceptor, passed eighth.
     */
    private final Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider;

    /**
     * Supplies the TokenAuthenticator, passed ninth.
     */
    private final Provider<TokenAuthenticator> tokenRefreshInterceptorProvider;

    /**
     * Supplies the RestInterceptor, passed tenth.
     */
    private final Provider<RestInterceptor> restClientProvider;

    /**
     * Supplies the HttpClientConfigurer, passed eleventh; TokenManagerProvider also takes this
     * type for its connection setup.
     */
    private final Provider<HttpClientConfigurer> httpClientConfigurerProvider;

    /**
     * Supplies the CookieStore2, passed twelfth; TokenManagerProvider takes this type as well.
     */
    private final Provider<CookieStore2> cookieStoreProvider;

    /**
     * Supplies the MockOkHttpInterceptor, passed thirteenth.
     */
    private final Provider<MockOkHttpInterceptor> mockOkHttpInterceptorProvider;

    /**
     * Supplies the NetworkMetricsInterceptor, passed fourteenth and last.
     */
    private final Provider<NetworkMetricsInterceptor> networkMetricsInterceptorProvider;


    /**
     * Only stores the providers without calling any, so no dependency is created until get() runs.
     */
    public ServiceClientProvider(AppModule module,
                                 Provider<OkHttpClient.Builder> componentGraphBuilderProvider, Provider<TokenInterceptor> logoutInterceptorProvider, Provider<SessionContextInterceptor> sessionHeaderInterceptor2Provider, Provider<SessionHeaderInterceptor> sessionHeaderInterceptorProvider, Provider<OfflineInterceptor> offlineInterceptorProvider, Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider, Provider<TransactionTimingInterceptor> transactionTimingInterceptorProvider, Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider, Provider<TokenAuthenticator> tokenRefreshInterceptorProvider, Provider<RestInterceptor> restClientProvider, Provider<HttpClientConfigurer> httpClientConfigurerProvider, Provider<CookieStore2> cookieStoreProvider, Provider<MockOkHttpInterceptor> mockOkHttpInterceptorProvider,
                                 Provider<NetworkMetricsInterceptor> networkMetricsInterceptorProvider) {
        this.module = module;
        this.componentGraphBuilderProvider = componentGraphBuilderProvider;
        this.logoutInterceptorProvider = logoutInterceptorProvider;
        this.sessionHeaderInterceptor2Provider = sessionHeaderInterceptor2Provider;
        this.sessionHeaderInterceptorProvider = sessionHeaderInterceptorProvider;
        this.offlineInterceptorProvider = offlineInterceptorProvider;
        this.forbiddenResponseInterceptorProvider = forbiddenResponseInterceptorProvider;
        this.transactionTimingInterceptorProvider = transactionTimingInterceptorProvider;
        this.offlineCacheInterceptorProvider = offlineCacheInterceptorProvider;
        this.tokenRefreshInterceptorProvider = tokenRefreshInterceptorProvider;
        this.restClientProvider = restClientProvider;
        this.httpClientConfigurerProvider = httpClientConfigurerProvider;
        this.cookieStoreProvider = cookieStoreProvider;
        this.mockOkHttpInterceptorProvider = mockOkHttpInterceptorProvider;
        this.networkMetricsInterceptorProvider = networkMetricsInterceptorProvider;
    }


    public static ServiceClientProvider create(AppModule module,
                                               Provider<OkHttpClient.Builder> componentGraphBuilderProvider, Provider<TokenInterceptor> logoutInterceptorProvider, Provider<SessionContextInterceptor> sessionHeaderInterceptor2Provider, Provider<SessionHeaderInterceptor> sessionHeaderInterceptorProvider, Provider<OfflineInterceptor> offlineInterceptorProvider, Provider<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider, Provider<TransactionTimingInterceptor> transactionTimingInterceptorProvider, Provider<OfflineCacheInterceptor> offlineCacheInterceptorProvider, Provider<TokenAuthenticator> tokenRefreshInterceptorProvider, Provider<RestInterceptor> restClientProvider, Provider<HttpClientConfigurer> httpClientConfigurerProvider, Provider<CookieStore2> cookieStoreProvider, Provider<MockOkHttpInterceptor> mockOkHttpInterceptorProvider,
                                               Provider<NetworkMetricsInterceptor> networkMetricsInterceptorProvider) {
        return new ServiceClientProvider(module, componentGraphBuilderProvider, logoutInterceptorProvider, sessionHeaderInterceptor2Provider, sessionHeaderInterceptorProvider, offlineInterceptorProvider, forbiddenResponseInterceptorProvider, transactionTimingInterceptorProvider, offlineCacheInterceptorProvider, tokenRefreshInterceptorProvider, restClientProvider, httpClientConfigurerProvider, cookieStoreProvider, mockOkHttpInterceptorProvider, networkMetricsInterceptorProvider);
    }


    /**
     * Arguments reach provideComponent in the order declared here, with SessionContextInterceptor
     * ahead of SessionHeaderInterceptor; any effect that order has is decided inside the module.
     */
    public static OkHttpClient provideServiceClient(AppModule module, OkHttpClient.Builder componentGraphBuilder,
                                             TokenInterceptor logoutInterceptor, SessionContextInterceptor sessionHeaderInterceptor2, SessionHeaderInterceptor sessionHeaderInterceptor, OfflineInterceptor offlineInterceptor, ForbiddenResponseInterceptor forbiddenResponseInterceptor, TransactionTimingInterceptor transactionTimingInterceptor, OfflineCacheInterceptor offlineCacheInterceptor,
                                             TokenAuthenticator tokenRefreshInterceptor,
                                             RestInterceptor restClient, HttpClientConfigurer httpClientConfigurer, CookieStore2 cookieStore, MockOkHttpInterceptor mockOkHttpInterceptor, NetworkMetricsInterceptor networkMetricsInterceptor) {
        return Preconditions.checkNotNullFromProvides(module.provideComponent(componentGraphBuilder,
                logoutInterceptor, sessionHeaderInterceptor2, sessionHeaderInterceptor, offlineInterceptor, forbiddenResponseInterceptor, transactionTimingInterceptor, offlineCacheInterceptor,
                tokenRefreshInterceptor, restClient, httpClientConfigurer, cookieStore, mockOkHttpInterceptor,
                networkMetricsInterceptor));
    }


    @Override
    public OkHttpClient get() {
        // All fourteen providers are queried on every call in argument order, so any provider that
        // is costly or has side effects runs each time a client is requested.
        return provideServiceClient(module, componentGraphBuilderProvider.get(), logoutInterceptorProvider.get(), sessionHeaderInterceptor2Provider.get(), sessionHeaderInterceptorProvider.get(), offlineInterceptorProvider.get(), forbiddenResponseInterceptorProvider.get(), transactionTimingInterceptorProvider.get(), offlineCacheInterceptorProvider.get(), tokenRefreshInterceptorProvider.get(), restClientProvider.get(), httpClientConfigurerProvider.get(), cookieStoreProvider.get(), mockOkHttpInterceptorProvider.get(), networkMetricsInterceptorProvider.get());
    }

}
