package app.di2;

import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class String.
 */
public final class StringFactory3 implements Factory<String> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * StringFactory3 Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public StringFactory3(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Only providers are kept. The manager is requested when get() runs.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of StringFactory3.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return StringFactory3.
     */
    public static StringFactory3 create(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        return new StringFactory3(module, dependencyProvider);
    }

    /**
     * This method gets an instance of string.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return string.
     */
    public static String provide(AppModule module, ServiceNowManager serviceNowManager) {
        // The module derives the String from the manager. It is returned directly, without the j.f
        // step.
        return module.provideString(serviceNowManager);
    }

    /**
     * This method gets an instance of string.
     *
     * @return string.
     */
    @Override
    public String get() {
        // Each call fetches the manager and recomputes the String. No value is cached here.
        return provide(module, dependencyProvider.get());
    }
}
