/*
 * Dagger factory for SessionContextInterceptor. get resolves the AuthenticationManager provider
 * and passes it to newInstance, which calls the package-private constructor, so each call yields a
 * new interceptor. create only stores the provider.
 */
package welnetor;

import com.zennetec.sdk.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionContextInterceptorFactory implements Factory<SessionContextInterceptor> {
    private final Provider<AuthenticationManager> authManagerProvider;

    public SessionContextInterceptorFactory(Provider<AuthenticationManager> authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    public static SessionContextInterceptorFactory create(Provider<AuthenticationManager> authManagerProvider) {
        return new SessionContextInterceptorFactory(authManagerProvider);
    }

    /**
     * Public static, so code outside the package can build the interceptor even though its
     * constructor is package-private.
     */
    public static SessionContextInterceptor newInstance(AuthenticationManager authManager) {
        return new SessionContextInterceptor(authManager);
    }

    @Override
    public SessionContextInterceptor get() {
        return newInstance(authManagerProvider.get());
    }
}
