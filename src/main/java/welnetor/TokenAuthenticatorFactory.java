package welnetor;

import com.zennetec.sdk.auth.RequestAuthorizer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the challenge handler and the authorizer and builds a new
 * TokenAuthenticator. The authenticator keeps those instances in final fields for its whole
 * lifetime.
 */
public final class TokenAuthenticatorFactory implements Factory<TokenAuthenticator> {
    private final Provider<SessionChallengeHandler> challengeHandlerProvider;
    private final Provider<RequestAuthorizer> requestAuthorizerProvider;

    public TokenAuthenticatorFactory(Provider<SessionChallengeHandler> challengeHandlerProvider,
            Provider<RequestAuthorizer> requestAuthorizerProvider) {
        this.challengeHandlerProvider = challengeHandlerProvider;
        this.requestAuthorizerProvider = requestAuthorizerProvider;
    }

    public static TokenAuthenticatorFactory create(Provider<SessionChallengeHandler> challengeHandlerProvider,
            Provider<RequestAuthorizer> requestAuthorizerProvider) {
        return new TokenAuthenticatorFactory(challengeHandlerProvider, requestAuthorizerProvider);
    }

    public static TokenAuthenticator newInstance(SessionChallengeHandler challengeHandler,
            RequestAuthorizer requestAuthorizer) {
        return new TokenAuthenticator(challengeHandler, requestAuthorizer);
    }

    @Override
    public TokenAuthenticator get() {
        return newInstance(challengeHandlerProvider.get(), requestAuthorizerProvider.get());
    }
}
