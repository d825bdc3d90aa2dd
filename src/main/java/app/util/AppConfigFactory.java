/*
 * Dagger wiring for BravoTecBannerProvider. get() resolves the ServiceNowManager,
 * AccessStateController, BravoTecManager and Resources providers. It passes those values to
 * newInstance together with the UserRepo provider, which stays unresolved. create and newInstance
 * are static alternatives to the constructor and get().
 */
package app.util;

import android.content.res.Resources;

import app.environment.BravoTecManager;
import app.service.AccessStateController;
import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.properties.UserRepo;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BravoTecBannerProvider. Each get() builds a new banner provider.
 */
public final class AppConfigFactory implements Factory<BravoTecBannerProvider> {
    /**
     * Supplies the ServiceNowManager passed first to the banner provider.
     */
    private final Provider<ServiceNowManager> serviceProvider;

    /**
     * Field names do not match their types: eventBusProvider holds AccessStateController,
     * propertiesProvider holds UserRepo, and localeProvider holds BravoTecManager.
     */
    private final Provider<AccessStateController> eventBusProvider;

    private final Provider<UserRepo> propertiesProvider;

    private final Provider<BravoTecManager> localeProvider;

    private final Provider<Resources> resourcesProvider;

    public AppConfigFactory(Provider<ServiceNowManager> snowService,
                            Provider<AccessStateController> accessControl,
                            Provider<UserRepo> userRepo,
                            Provider<BravoTecManager> configSwitchManager,
                            Provider<Resources> res) {
        this.serviceProvider = snowService;
        this.eventBusProvider = accessControl;
        this.propertiesProvider = userRepo;
        this.localeProvider = configSwitchManager;
        this.resourcesProvider = res;
    }

    @Override
    public BravoTecBannerProvider get() {
        // propertiesProvider is passed as the Provider itself, not its value, so the banner
        // provider can fetch a UserRepo whenever it needs one rather than at construction; the
        // other four are resolved here.
        return newInstance(serviceProvider.get(), eventBusProvider.get(), propertiesProvider, localeProvider.get(), resourcesProvider.get());
    }

    public static AppConfigFactory create(Provider<ServiceNowManager> snowServiceProvider,
                                          Provider<AccessStateController> eventBusProvider,
                                          Provider<UserRepo> propertiesProvider,
                                          Provider<BravoTecManager> localeProvider,
                                          Provider<Resources> resourcesProvider) {
        return new AppConfigFactory(snowServiceProvider, eventBusProvider, propertiesProvider, localeProvider, resourcesProvider);
    }

    /**
     * The parameter names eventBus and localeSwitch carry an AccessStateController and a
     * BravoTecManager.
     */
    public static BravoTecBannerProvider newInstance(ServiceNowManager snowService,
                                                           AccessStateController eventBus,
                                                           Provider<UserRepo> properties,
                                                           BravoTecManager localeSwitch,
                                                           Resources res) {
        return new BravoTecBannerProvider(snowService, eventBus, properties, localeSwitch, res);
    }
}
