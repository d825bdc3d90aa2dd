package welnetor;

import com.zennetec.sdk.auth.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves AuthManager and builds a new SessionChallengeHandler around it. newInstance
 * takes an instance already resolved.
 */
public final class SessionChallengeHandlerFactory implements Factory<SessionChallengeHandler> {
    private final Provider<AuthManager> authManagerProvider;

    public SessionChallengeHandlerFactory(Provider<AuthManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    public static SessionChallengeHandlerFactory create(Provider<AuthManager> authManagerProvider) {
        return new SessionChallengeHandlerFactory(authManagerProvider);
    }

    public static SessionChallengeHandler newInstance(AuthManager authManager) {
        return new SessionChallengeHandler(authManager);
    }

    @Override
    public SessionChallengeHandler get() {
        return newInstance(authManagerProvider.get());
    }
}
