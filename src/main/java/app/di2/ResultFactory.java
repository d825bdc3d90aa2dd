package app.di2;

import app.offline.BackgroundSyncController;
import app.offline.BackgroundSyncManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class BackgroundSyncController.
 */
public final class ResultFactory implements Factory<BackgroundSyncController> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of BackgroundSyncManager.
     */
    private final Provider<BackgroundSyncManager> dependencyProvider;

    /**
     * ResultFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<BackgroundSyncManager>)
     */
    public ResultFactory(final AppModule module, final Provider<BackgroundSyncManager> dependencyProvider) {
        // The BackgroundSyncManager provider is stored unresolved. Building this factory does not
        // create the sync manager.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of ResultFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<BackgroundSyncManager>)
     * @return ResultFactory.
     */
    public static ResultFactory create(final AppModule module, final Provider<BackgroundSyncManager> dependencyProvider) {
        // Static creation helper. Each call gives a new factory.
        return new ResultFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of BackgroundSyncController.
     *
     * @param module (AppModule)
     * @param backgroundSyncManager (BackgroundSyncManager)
     * @return BackgroundSyncController.
     */
    public static BackgroundSyncController provide(final AppModule module, final BackgroundSyncManager backgroundSyncManager) {
        // Takes a resolved BackgroundSyncManager. The module's controller passes through j.f
        // before it is returned.
        return Preconditions.checkNotNullFromProvides(module.provideBackgroundSyncController(backgroundSyncManager));
    }

    /**
     * This method gets an instance of BackgroundSyncController.
     *
     * @return BackgroundSyncController.
     */
    @Override
    public BackgroundSyncController get() {
        // Fetches the sync manager per call and asks the module again. Nothing is cached here.
        return provide(module, dependencyProvider.get());
    }
}
