package app.di2;

import app.injection3.PerformanceTrackerFacade;
import app.servicenow.ApiTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class ApiTracker.
 */
public final class CallbackFactory implements Factory<ApiTracker> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of PerformanceTrackerFacade.
     */
    private final Provider<PerformanceTrackerFacade> dependencyProvider;

    /**
     * CallbackFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<PerformanceTrackerFacade>)
     */
    public CallbackFactory(final AppModule module, final Provider<PerformanceTrackerFacade> dependencyProvider) {
        // The facade provider is stored unresolved. Building this factory does not create a
        // PerformanceTrackerFacade.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of CallbackFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<PerformanceTrackerFacade>)
     * @return CallbackFactory.
     */
    public static CallbackFactory create(final AppModule module, final Provider<PerformanceTrackerFacade> dependencyProvider) {
        // Static creation helper. Each call gives a separate factory.
        return new CallbackFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of ApiTracker.
     *
     * @param module (AppModule)
     * @param performanceTrackerFacade (PerformanceTrackerFacade)
     * @return ApiTracker.
     */
    public static ApiTracker provide(final AppModule module, final PerformanceTrackerFacade performanceTrackerFacade) {
        // Takes a resolved facade. The module's ApiTracker passes through j.f before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideApiTracker(performanceTrackerFacade));
    }

    /**
     * This method gets an instance of ApiTracker.
     *
     * @return ApiTracker.
     */
    @Override
    public ApiTracker get() {
        // Fetches the facade per call and asks the module again. No tracker is kept in this class.
        return provide(module, dependencyProvider.get());
    }
}
