package app.di2;

import com.zennetec.sdk.auth.AccountStorage;
import dagger.internal.Preconditions;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class AccountStorage.
 */
public final class AuthProviderFactory implements Factory<AccountStorage> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;

    /**
     * AuthProviderFactory Constructor.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     */
    public AuthProviderFactory(final AppModule module, final Provider<ServiceNowManager> dependencyProvider) {
        // Providers are kept unresolved, so ServiceNowManager is not requested while the graph is
        // being wired.
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This method creates the instance of AuthProviderFactory.
     *
     * @param module (AppModule)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @return AuthProviderFactory.
     */
    public static AuthProviderFactory create(final AppModule module, final Provider<ServiceNowManager> dependencyProvider) {
        return new AuthProviderFactory(module, dependencyProvider);
    }

    /**
     * This method gets an instance of AccountStorage.
     *
     * @param module (AppModule)
     * @param serviceNowManager (ServiceNowManager)
     * @return AccountStorage.
     */
    public static AccountStorage provide(final AppModule module, final ServiceNowManager serviceNowManager) {
        // Takes a resolved manager, unlike the provider the factory holds. The module's result
        // passes through j.f before returning.
        return Preconditions.checkNotNullFromProvides(module.provideAccountStorage(serviceNowManager));
    }

    /**
     * This method gets an instance of AccountStorage.
     *
     * @return AccountStorage.
     */
    @Override
    public AccountStorage get() {
        // Fetches the manager on each call and asks the module again. This class caches no
        // AccountStorage.
        return provide(module, dependencyProvider.get());
    }
}
