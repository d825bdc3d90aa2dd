package app.di2;

import app.injection3.InjectionDependency;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class Boolean.
 */
public final class FlagFactory implements Factory<Boolean> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of InjectionDependency.
     */
    private final Provider<InjectionDependency> dependencyProvider;

    /**
     * FlagFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<InjectionDependency>)
     */
    public FlagFactory(AppModule module, Provider<InjectionDependency> dependencyProvider) {
        // Only the providers are stored. The dependency is fetched later, in get().
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of FlagFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<InjectionDependency>)
     * @return FlagFactory.
     */
    public static FlagFactory create(AppModule module, Provider<InjectionDependency> dependencyProvider) {
        return new FlagFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of boolean.
     *
     * @param module (AppModule)
     * @param injectionDependency (InjectionDependency)
     * @return boolean.
     */
    public static boolean provide(AppModule module, InjectionDependency injectionDependency) {
        // Returns a primitive boolean from module.isReady, so this path can never yield null.
        return module.isReady(injectionDependency);
    }

    /**
     *This method gets an instance of Boolean.
     *
     * @return Boolean.
     */
    @Override
    public Boolean get() {
        // The primitive result is autoboxed here. Boolean.valueOf hands back one of the two shared
        // constants, so the value is never null.
        return provide(module, dependencyProvider.get());
    }
}
