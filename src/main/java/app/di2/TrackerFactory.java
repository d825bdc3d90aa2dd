package app.di2;

import app.schedule.AgentScheduleResolver;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class AgentScheduleResolver.
 */
public final class TrackerFactory implements Factory<AgentScheduleResolver> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * TrackerFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public TrackerFactory(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // The manager provider is stored, not resolved. No ServiceNowManager is needed to build
        // the factory.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of TrackerFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return TrackerFactory.
     */
    public static TrackerFactory create(AppModule module, Provider<ServiceNowManager> dependencyProvider) {
        // Static creation helper. Each call gives a new factory.
        return new TrackerFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of AgentScheduleResolver.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return AgentScheduleResolver.
     */
    public static AgentScheduleResolver provide(AppModule module, ServiceNowManager serviceNowManager) {
        // Takes a resolved manager. The module's AgentScheduleResolver is returned directly,
        // without the j.f step.
        return module.provideAgentScheduleResolver(serviceNowManager);
    }

    /**
     * This method gets an instance of AgentScheduleResolver.
     *
     * @return AgentScheduleResolver.
     */
    @Override
    public AgentScheduleResolver get() {
        // Fetches the manager on every call and asks the module again. Nothing is cached in this
        // class.
        return provide(module, dependencyProvider.get());
    }
}
