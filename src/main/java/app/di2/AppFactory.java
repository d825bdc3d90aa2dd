package app.di2;

import android.app.Application;

import com.zennetec.mobilesky.SkyNowApp;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class SkyNowApp.
 */
public final class AppFactory implements Factory<SkyNowApp> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of Application.
     */
    private final Provider<Application> applicationProvider;

    /**
     * AppFactory Constructor.
     *
     * @param module (AppModule)
     * @param applicationProvider (Provider<Application>)
     */
    public AppFactory(AppModule module, Provider<Application> applicationProvider) {
        // Keeps the Application provider unresolved until get().
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * This method creates the instance of AppFactory.
     *
     * @param module (AppModule)
     * @param applicationProvider (Provider<Application>)
     * @return AppFactory.
     */
    public static AppFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppFactory(module, applicationProvider);
    }

    /**
     * This method gets an instance of SkyNowApp.
     *
     * @param module (AppModule)
     * @param application (Application)
     * @return SkyNowApp.
     */
    public static SkyNowApp provide(AppModule module, Application application) {
        // The plain Application is handed to module.castToSkyNowApp. Any handling of a
        // non-SkyNowApp is decided there. The result passes through j.f.
        return Preconditions.checkNotNullFromProvides(module.castToSkyNowApp(application));
    }

    /**
     * This method gets an instance of SkyNowApp.
     *
     * @return SkyNowApp.
     */
    @Override
    public SkyNowApp get() {
        // The Application is fetched on each call. No SkyNowApp reference is kept in this class.
        return provide(module, applicationProvider.get());
    }
}
