/*
 * Dagger wiring that builds an AuthEndpointProvider from a URL string, a ServiceComponent and a
 * DeviceRegistrationManager. Instances come from get(), and the static create and newInstance let
 * callers build the factory or the provider directly.
 */
package app.auth3;

import app.registration.DeviceRegistrationManager;
import app.servicenow.ServiceComponent;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AuthEndpointProvider. Each get() builds a new one from what the three providers
 * return at that moment.
 */
public final class InstanceConfigFactory implements Factory<AuthEndpointProvider> {
    /**
     * Supplies the string passed as AuthEndpointProvider's first argument.
     */
    private final Provider<String> urlProvider;

    private final Provider<ServiceComponent> instanceProvider;

    /**
     * Despite its name, supplies a DeviceRegistrationManager.
     */
    private final Provider<DeviceRegistrationManager> settingsProvider;

    public InstanceConfigFactory(Provider<String> url,
                                 Provider<ServiceComponent> instance,
                                 Provider<DeviceRegistrationManager> settings) {
        this.urlProvider = url;
        this.instanceProvider = instance;
        this.settingsProvider = settings;
    }

    @Override
    public AuthEndpointProvider get() {
        // The three providers are read in constructor order on every call, and nothing is cached
        // here, so scoping depends on the providers themselves.
        return newInstance(urlProvider.get(), instanceProvider.get(), settingsProvider.get());
    }

    public static InstanceConfigFactory create(Provider<String> urlProvider,
                                               Provider<ServiceComponent> instanceProvider,
                                               Provider<DeviceRegistrationManager> settingsProvider) {
        return new InstanceConfigFactory(urlProvider, instanceProvider, settingsProvider);
    }

    public static AuthEndpointProvider newInstance(String url, ServiceComponent instance,
                                              DeviceRegistrationManager settings) {
        return new AuthEndpointProvider(url, instance, settings);
    }
}
