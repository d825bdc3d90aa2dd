package welnetor;

import com.zennetec.sdk.auth.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves AuthManager and wraps it in a new interceptor. newInstance does the same
 * from an instance already at hand.
 */
public final class SessionContextInterceptorFactory implements Factory<SessionContextInterceptor> {
    private final Provider<AuthManager> authManagerProvider;

    public SessionContextInterceptorFactory(Provider<AuthManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    public static SessionContextInterceptorFactory create(Provider<AuthManager> authManagerProvider) {
        return new SessionContextInterceptorFactory(authManagerProvider);
    }

    public static SessionContextInterceptor newInstance(AuthManager authManager) {
        return new SessionContextInterceptor(authManager);
    }

    @Override
    public SessionContextInterceptor get() {
        return newInstance(authManagerProvider.get());
    }
}
