/*
 * Dagger factory for AuthHeaderBuilder. get resolves the SessionStore and InstanceSettings
 * providers and passes both to newInstance, which calls the constructor. create only keeps the
 * providers, so nothing is resolved until get, and each get call yields a new builder.
 */
package welnetor;

import core.InstanceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import session.SessionStore;

public final class AuthHeaderBuilderFactory implements Factory<AuthHeaderBuilder> {
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<InstanceSettings> instanceSettingsProvider;

    public AuthHeaderBuilderFactory(Provider<SessionStore> sessionStoreProvider,
            Provider<InstanceSettings> instanceSettingsProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.instanceSettingsProvider = instanceSettingsProvider;
    }

    public static AuthHeaderBuilderFactory create(Provider<SessionStore> sessionStoreProvider,
            Provider<InstanceSettings> instanceSettingsProvider) {
        return new AuthHeaderBuilderFactory(sessionStoreProvider, instanceSettingsProvider);
    }

    public static AuthHeaderBuilder newInstance(SessionStore sessionStore, InstanceSettings instanceSettings) {
        return new AuthHeaderBuilder(sessionStore, instanceSettings);
    }

    /**
     * Both providers are read once per call, so each builder holds whatever instances they return
     * at that moment.
     */
    @Override
    public AuthHeaderBuilder get() {
        return newInstance(sessionStoreProvider.get(), instanceSettingsProvider.get());
    }
}
