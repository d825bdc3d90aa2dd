/*
 * Builds an AppAuth ConnectionBuilder, the type AuthServiceProvider consumes, by passing an
 * OkHttpClient.Builder, an HttpClientConfigurer and a CookieStore2 to
 * AppModule2.provideCallFactory. These three are the same types ServiceClientProvider gathers for
 * its client, so both can share HTTP configuration when the same providers are bound. All three
 * are resolved on every get(), and a null result throws a NullPointerException.
 */
package app.di3;

import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class TokenManagerProvider implements Factory<net.openid.appauth.connectivity.ConnectionBuilder> {

    private final AppModule2 module;

    /**
     * Supplies the OkHttpClient.Builder handed first to provideCallFactory.
     */
    private final Provider<OkHttpClient.Builder> authenticatorProvider;

    private final Provider<HttpClientConfigurer> clientProvider;

    private final Provider<CookieStore2> storeProvider;


    public TokenManagerProvider(AppModule2 module,
                                Provider<OkHttpClient.Builder> authenticatorProvider, Provider<HttpClientConfigurer> clientProvider, Provider<CookieStore2> storeProvider) {
        this.module = module;
        this.authenticatorProvider = authenticatorProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }


    public static TokenManagerProvider create(AppModule2 module,
                                              Provider<OkHttpClient.Builder> authenticatorProvider, Provider<HttpClientConfigurer> clientProvider, Provider<CookieStore2> storeProvider) {
        return new TokenManagerProvider(module, authenticatorProvider, clientProvider, storeProvider);
    }


    /**
     * The net.openid.appauth.connectivity.ConnectionBuilder is built by module.provideCallFactory from the OkHttpClient.Builder, HttpClientConfigurer and
     * CookieStore2, not from anything token-specific here. AuthServiceProvider takes an net.openid.appauth.connectivity.ConnectionBuilder too.
     */
    public static net.openid.appauth.connectivity.ConnectionBuilder provideTokenManager(AppModule2 module,
                                           OkHttpClient.Builder builder, HttpClientConfigurer configurer, CookieStore2 store) {
        return Preconditions.checkNotNullFromProvides(
                module.provideCallFactory(builder, configurer, store));
    }


    @Override
    public net.openid.appauth.connectivity.ConnectionBuilder get() {
        // Providers are read in parameter order: builder, then configurer, then cookie store.
        return provideTokenManager(module, authenticatorProvider.get(), clientProvider.get(),
                storeProvider.get());
    }

}
