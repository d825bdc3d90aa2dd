package app.di3;

import api.mobile.ForbiddenResponseInterceptor;
import api.mobile.NetworkMetricsInterceptor;
import api.mobile.OfflineCacheInterceptor;
import api.mobile.OfflineInterceptor;
import api.mobile.TransactionTimingInterceptor;

import app.auth3.LogoutInterceptor;
import app.auth3.SessionHeaderInterceptor;
import app.auth3.SessionHeaderInterceptor2;
import app.auth3.TokenRefreshInterceptor;

import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;

import app.mock.MockOkHttpInterceptor;

import com.zennetec.sdk.rest.RestClient;

/**
 * Builds hz.a0 from fifteen dependencies by delegating to AppModule.provideComponent; this class
 * only gathers them and passes them on.
 */
public final class ServiceClientProvider implements tt.e<hz.a0> {

    private final AppModule module;

    /**
     * Supplies the hz.a0.a passed first to provideComponent; AuthenticatorProvider and
     * TokenManagerProvider work with the same type.
     */
    private final gv.a<hz.a0.a> componentGraphBuilderProvider;

    private final gv.a<LogoutInterceptor> logoutInterceptorProvider;

    private final gv.a<SessionHeaderInterceptor2> sessionHeaderInterceptor2Provider;

    private final gv.a<SessionHeaderInterceptor> sessionHeaderInterceptorProvider;

    private final gv.a<OfflineInterceptor> offlineInterceptorProvider;

    private final gv.a<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider;

    private final gv.a<TransactionTimingInterceptor> transactionTimingInterceptorProvider;

    private final gv.a<OfflineCacheInterceptor> offlineCacheInterceptorProvider;

    private final gv.a<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;

    private final gv.a<RestClient> restClientProvider;

    private final gv.a<HttpClientConfigurer> httpClientConfigurerProvider;

    private final gv.a<CookieStore2> cookieStoreProvider;

    /**
     * Resolved like every other dependency, on each get(), whether or not the module ends up using
     * it.
     */
    private final gv.a<MockOkHttpInterceptor> mockOkHttpInterceptorProvider;

    private final gv.a<NetworkMetricsInterceptor> networkMetricsInterceptorProvider;


    /**
     * Parameter order must match create() and get(). Every slot has a different declared type, so
     * most misorderings fail to compile instead of wiring the wrong object.
     */
    public ServiceClientProvider(AppModule module,
                                 gv.a<hz.a0.a> componentGraphBuilderProvider, gv.a<LogoutInterceptor> logoutInterceptorProvider, gv.a<SessionHeaderInterceptor2> sessionHeaderInterceptor2Provider, gv.a<SessionHeaderInterceptor> sessionHeaderInterceptorProvider, gv.a<OfflineInterceptor> offlineInterceptorProvider, gv.a<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider, gv.a<TransactionTimingInterceptor> transactionTimingInterceptorProvider, gv.a<OfflineCacheInterceptor> offlineCacheInterceptorProvider, gv.a<TokenRefreshInterceptor> tokenRefreshInterceptorProvider, gv.a<RestClient> restClientProvider, gv.a<HttpClientConfigurer> httpClientConfigurerProvider, gv.a<CookieStore2> cookieStoreProvider, gv.a<MockOkHttpInterceptor> mockOkHttpInterceptorProvider,
                                 gv.a<NetworkMetricsInterceptor> networkMetricsInterceptorProvider) {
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


    /**
     * Equivalent to the constructor.
     */
    public static ServiceClientProvider create(AppModule module,
                                               gv.a<hz.a0.a> componentGraphBuilderProvider, gv.a<LogoutInterceptor> logoutInterceptorProvider, gv.a<SessionHeaderInterceptor2> sessionHeaderInterceptor2Provider, gv.a<SessionHeaderInterceptor> sessionHeaderInterceptorProvider, gv.a<OfflineInterceptor> offlineInterceptorProvider, gv.a<ForbiddenResponseInterceptor> forbiddenResponseInterceptorProvider, gv.a<TransactionTimingInterceptor> transactionTimingInterceptorProvider, gv.a<OfflineCacheInterceptor> offlineCacheInterceptorProvider, gv.a<TokenRefreshInterceptor> tokenRefreshInterceptorProvider, gv.a<RestClient> restClientProvider, gv.a<HttpClientConfigurer> httpClientConfigurerProvider, gv.a<CookieStore2> cookieStoreProvider, gv.a<MockOkHttpInterceptor> mockOkHttpInterceptorProvider,
                                               gv.a<NetworkMetricsInterceptor> networkMetricsInterceptorProvider) {
        return new ServiceClientProvider(module, componentGraphBuilderProvider, logoutInterceptorProvider, sessionHeaderInterceptor2Provider, sessionHeaderInterceptorProvider, offlineInterceptorProvider, forbiddenResponseInterceptorProvider, transactionTimingInterceptorProvider, offlineCacheInterceptorProvider, tokenRefreshInterceptorProvider, restClientProvider, httpClientConfigurerProvider, cookieStoreProvider, mockOkHttpInterceptorProvider, networkMetricsInterceptorProvider);
    }


    /**
     * Arguments reach provideComponent in the order declared here, with SessionHeaderInterceptor2
     * ahead of SessionHeaderInterceptor; any effect that order has is decided inside the module.
     */
    public static hz.a0 provideServiceClient(AppModule module, hz.a0.a componentGraphBuilder,
                                             LogoutInterceptor logoutInterceptor, SessionHeaderInterceptor2 sessionHeaderInterceptor2, SessionHeaderInterceptor sessionHeaderInterceptor, OfflineInterceptor offlineInterceptor, ForbiddenResponseInterceptor forbiddenResponseInterceptor, TransactionTimingInterceptor transactionTimingInterceptor, OfflineCacheInterceptor offlineCacheInterceptor,
                                             TokenRefreshInterceptor tokenRefreshInterceptor,
                                             RestClient restClient, HttpClientConfigurer httpClientConfigurer, CookieStore2 cookieStore, MockOkHttpInterceptor mockOkHttpInterceptor, NetworkMetricsInterceptor networkMetricsInterceptor) {
        return tt.j.f(module.provideComponent(componentGraphBuilder,
                logoutInterceptor, sessionHeaderInterceptor2, sessionHeaderInterceptor, offlineInterceptor, forbiddenResponseInterceptor, transactionTimingInterceptor, offlineCacheInterceptor,
                tokenRefreshInterceptor, restClient, httpClientConfigurer, cookieStore, mockOkHttpInterceptor,
                networkMetricsInterceptor));
    }


    /**
     * Each call fetches all fifteen dependencies before the module runs, so a failure in any one
     * provider stops the client from being built. Nothing is cached here.
     */
    @Override
    public hz.a0 get() {
        return provideServiceClient(module, componentGraphBuilderProvider.get(), logoutInterceptorProvider.get(), sessionHeaderInterceptor2Provider.get(), sessionHeaderInterceptorProvider.get(), offlineInterceptorProvider.get(), forbiddenResponseInterceptorProvider.get(), transactionTimingInterceptorProvider.get(), offlineCacheInterceptorProvider.get(), tokenRefreshInterceptorProvider.get(), restClientProvider.get(), httpClientConfigurerProvider.get(), cookieStoreProvider.get(), mockOkHttpInterceptorProvider.get(), networkMetricsInterceptorProvider.get());
    }

}
