/*
 * Dagger factory for SessionChallengeHandler. get resolves the AuthenticationManager provider, and
 * newInstance passes it to the constructor, giving a new handler per call. create only stores the
 * provider, so the manager is not fetched until get.
 */
package welnetor;

import com.zennetec.sdk.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionChallengeHandlerFactory implements Factory<SessionChallengeHandler> {
    private final Provider<AuthenticationManager> authManagerProvider;

    public SessionChallengeHandlerFactory(Provider<AuthenticationManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    public static SessionChallengeHandlerFactory create(Provider<AuthenticationManager> authManagerProvider) {
        return new SessionChallengeHandlerFactory(authManagerProvider);
    }

    public static SessionChallengeHandler newInstance(AuthenticationManager authManager) {
        return new SessionChallengeHandler(authManager);
    }

    /**
     * The handler is given an AuthenticationManager, the same type SessionContextInterceptor uses.
     */
    @Override
    public SessionChallengeHandler get() {
        return newInstance(authManagerProvider.get());
    }
}
