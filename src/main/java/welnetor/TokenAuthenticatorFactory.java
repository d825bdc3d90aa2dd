/*
 * Dagger factory for TokenAuthenticator. get resolves the SessionChallengeHandler and
 * AuthInterceptor providers and passes them, in that order, to newInstance, which calls the
 * package-private constructor. Each call yields a new authenticator, and create only stores the
 * providers.
 */
package welnetor;

import com.zennetec.sdk.auth.AuthInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
    private final Provider<SessionChallengeHandler> challengeHandlerProvider;
    /**
     * Typed as the AuthInterceptor interface, the same type TokenInterceptor takes. Both receive
     * one shared authorizer only when this provider is scoped to return a single instance.
     */
    private final Provider<AuthInterceptor> requestAuthorizerProvider;

    public TokenAuthenticatorFactory(Provider<SessionChallengeHandler> challengeHandlerProvider,
            Provider<AuthInterceptor> requestAuthorizerProvider) {
        this.challengeHandlerProvider = challengeHandlerProvider;
        this.requestAuthorizerProvider = requestAuthorizerProvider;
    }

    public static TokenAuthenticatorFactory create(Provider<SessionChallengeHandler> challengeHandlerProvider,
            Provider<AuthInterceptor> requestAuthorizerProvider) {
        return new TokenAuthenticatorFactory(challengeHandlerProvider, requestAuthorizerProvider);
    }

    public static TokenAuthenticator newInstance(SessionChallengeHandler challengeHandler,
            AuthInterceptor requestAuthorizer) {
        return new TokenAuthenticator(challengeHandler, requestAuthorizer);
    }

    @Override
    public TokenAuthenticator get() {
        return newInstance(challengeHandlerProvider.get(), requestAuthorizerProvider.get());
    }
}
