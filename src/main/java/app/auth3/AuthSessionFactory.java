package app.auth3;

import com.zennetec.sdk.auth.AuthInterceptor;
import welnetor.TokenInterceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for TokenInterceptor. Each get() wraps whatever AuthInterceptor the provider
 * returns at that moment in a new interceptor.
 */
public final class AuthSessionFactory implements Factory<TokenInterceptor> {
    private final Provider<AuthInterceptor> authProvider;

    public AuthSessionFactory(Provider<AuthInterceptor> auth) {
        this.authProvider = auth;
    }

    @Override
    public TokenInterceptor get() {
        return newInstance(authProvider.get());
    }

    public static AuthSessionFactory create(Provider<AuthInterceptor> authProvider) {
        return new AuthSessionFactory(authProvider);
    }

    public static TokenInterceptor newInstance(AuthInterceptor auth) {
        return new TokenInterceptor(auth);
    }
}
