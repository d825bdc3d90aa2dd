/*
 * Builds an OfflineCapabilityChecker from an OfflineModeController and a source of server property
 * preferences. get() resolves the controller right away but forwards the preferences provider
 * itself, so the checker decides when, and how often, to read the preferences.
 */
package app.document.model;

import app.resources2.OfflineModeController;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfigFactory implements Factory<OfflineCapabilityChecker> {
    private final Provider<OfflineModeController> contextProvider;

    private final Provider<ServerPropertiesPreferences> propertiesProvider;

    public ConfigFactory(Provider<OfflineModeController> provider, Provider<ServerPropertiesPreferences> provider2) {
        this.contextProvider = provider;
        this.propertiesProvider = provider2;
    }

    public static ConfigFactory create(Provider<OfflineModeController> provider, Provider<ServerPropertiesPreferences> provider2) {
        return new ConfigFactory(provider, provider2);
    }

    public static OfflineCapabilityChecker newInstance(OfflineModeController offlineModeController, Provider<ServerPropertiesPreferences> provider) {
        return new OfflineCapabilityChecker(offlineModeController, provider);
    }

    @Override // javax.inject.Provider
    public OfflineCapabilityChecker get() {
        // Only contextProvider is resolved here. Passing propertiesProvider unresolved keeps its
        // get() call out of construction and leaves it to the checker.
        return newInstance(this.contextProvider.get(), this.propertiesProvider);
    }
}
