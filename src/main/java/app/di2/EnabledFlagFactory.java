package app.di2;

import app.servicenow.ServiceNowManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class Boolean.
 */
public final class EnabledFlagFactory implements Factory<Boolean> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * EnabledFlagFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public EnabledFlagFactory(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Only providers are kept. The manager is first requested when get() runs.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of EnabledFlagFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return EnabledFlagFactory.
     */
    public static EnabledFlagFactory create(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. Each call gives a new factory.
        return new EnabledFlagFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of Boolean.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return Boolean.
     */
    public static Boolean provide(AppModule module, ServiceNowManager serviceNowManager) {
        // Returns a boxed Boolean from module.isPolicyEnabled that passes through j.f, unlike the
        // primitive boolean factories here.
        return Preconditions.checkNotNullFromProvides(module.isPolicyEnabled(serviceNowManager));
    }

    /**
     * This method gets an instance of Boolean.
     *
     * @return Boolean.
     */
    @Override
    public Boolean get() {
        // The manager is fetched and the flag recomputed on every call. No value is cached.
        return provide(module, dependencyProvider.get());
    }
}
