package app.di3;

import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;

public final class TokenManagerProvider implements tt.e<ez.a> {

    private final AppModule2 module;

    private final gv.a<hz.a0.a> authenticatorProvider;

    private final gv.a<HttpClientConfigurer> clientProvider;

    private final gv.a<CookieStore2> storeProvider;


    public TokenManagerProvider(AppModule2 module,
                                gv.a<hz.a0.a> authenticatorProvider, gv.a<HttpClientConfigurer> clientProvider, gv.a<CookieStore2> storeProvider) {
        this.module = module;
        this.authenticatorProvider = authenticatorProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }


    public static TokenManagerProvider create(AppModule2 module,
                                              gv.a<hz.a0.a> authenticatorProvider, gv.a<HttpClientConfigurer> clientProvider, gv.a<CookieStore2> storeProvider) {
        return new TokenManagerProvider(module, authenticatorProvider, clientProvider, storeProvider);
    }


    /**
     * The ez.a is built by module.provideCallFactory from the hz.a0.a, HttpClientConfigurer and
     * CookieStore2, not from anything token-specific here. AuthServiceProvider takes an ez.a too.
     */
    public static ez.a provideTokenManager(AppModule2 module,
                                           hz.a0.a builder, HttpClientConfigurer configurer, CookieStore2 store) {
        return tt.j.f(
                module.provideCallFactory(builder, configurer, store));
    }


    /**
     * All three inputs are fetched per call; nothing is cached here.
     */
    @Override
    public ez.a get() {
        return provideTokenManager(module, authenticatorProvider.get(), clientProvider.get(),
                storeProvider.get());
    }

}
