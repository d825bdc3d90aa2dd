package app.di2;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class Boolean.
 */
public final class ResourcesFlagFactory2 implements Factory<Boolean> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of Resources.
     */
    private final Provider<Resources> resourcesProvider;

    /**
     * ResourcesFlagFactory2 Constructor.
     *
     * @param module (AppModule)
     * @param resourcesProvider (Provider<Resources>)
     */
    public ResourcesFlagFactory2(AppModule module, Provider<Resources> resourcesProvider) {
        // Keeps the Resources provider unresolved until get().
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * This method creates the instance of ResourcesFlagFactory2.
     *
     * @param module (AppModule)
     * @param resourcesProvider (Provider<Resources>)
     * @return ResourcesFlagFactory2.
     */
    public static ResourcesFlagFactory2 create(AppModule module,
                                               Provider<Resources> resourcesProvider) {
        return new ResourcesFlagFactory2(module, resourcesProvider);
    }

    /**
     * This method gets an instance of boolean.
     *
     * @param module (AppModule)
     * @param resources (Resources)
     * @return boolean.
     */
    public static boolean provide(AppModule module, Resources resources) {
        // Returns a primitive boolean from module.isFeatureEnabled, so this path can never yield
        // null.
        return module.isFeatureEnabled(resources);
    }

    /**
     * This method gets an instance of Boolean.
     *
     * @return Boolean.
     */
    @Override
    public Boolean get() {
        // The primitive is autoboxed here. Boolean.valueOf returns a shared constant, and the
        // value is recomputed on each call.
        return provide(module, resourcesProvider.get());
    }
}
