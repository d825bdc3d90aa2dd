/*
 * Dagger factory for SessionHeaderInterceptor. It is built from a CsrfTokenHelper fetched at once
 * and an ImpersonationRepository resolved only when first used.
 */
package app.auth3;

import app.injection.analytics.ImpersonationRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<SessionHeaderInterceptor> {
    private final Provider<CsrfTokenHelper> storeProvider;

    /**
     * Despite its name, supplies the ImpersonationRepository.
     */
    private final Provider<ImpersonationRepository> eventSourceProvider;

    public SessionManagerFactory(Provider<CsrfTokenHelper> storeProvider,
                                 Provider<ImpersonationRepository> eventSourceProvider) {
        this.storeProvider = storeProvider;
        this.eventSourceProvider = eventSourceProvider;
    }

    @Override
    public SessionHeaderInterceptor get() {
        // DoubleCheck.lazy defers eventSourceProvider.get() until the interceptor first calls
        // Lazy.get(), then returns that same repository on later calls. The CsrfTokenHelper, by
        // contrast, is fetched right now.
        return newInstance(storeProvider.get(), DoubleCheck.lazy(eventSourceProvider));
    }

    public static SessionManagerFactory create(Provider<CsrfTokenHelper> storeProvider,
                                               Provider<ImpersonationRepository> eventSourceProvider) {
        return new SessionManagerFactory(storeProvider, eventSourceProvider);
    }

    public static SessionHeaderInterceptor newInstance(CsrfTokenHelper authHeader,
                                                       Lazy<ImpersonationRepository> eventSource) {
        return new SessionHeaderInterceptor(authHeader, eventSource);
    }
}
