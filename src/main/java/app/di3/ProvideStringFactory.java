/*
 * Supplies a String from the static AppModule.resolveSessionId, given the ServiceComponent and
 * HashUtils read from two providers. No module instance is held.
 */
package app.di3;

import app.accessibility4.HashUtils;
import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * SessionId
 */

public final class ProvideStringFactory implements Factory<String> {
    /**
     * configProvider is passed first and settingsProvider second to resolveSessionId.
     */
    private final Provider<ServiceComponent> configProvider;

    private final Provider<HashUtils> settingsProvider;

    public ProvideStringFactory(Provider<ServiceComponent> configProvider,
                                Provider<HashUtils> settingsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ProvideStringFactory create(Provider<ServiceComponent> configProvider,
                                              Provider<HashUtils> settingsProvider) {
        return new ProvideStringFactory(configProvider, settingsProvider);
    }

    public static String proxyProvideString(ServiceComponent config,
                                            HashUtils settings) {
        // Only a null result throws NullPointerException; any non-null String is returned.
        return Preconditions.checkNotNullFromProvides(AppModule.resolveSessionId(config, settings));
    }

    @Override
    public String get() {
        // Both inputs are read again on each call.
        return proxyProvideString(configProvider.get(), settingsProvider.get());
    }
}
