package app.di2;

import android.content.Context;

import app.permissions.PermissionManager;
import app.servicenow.ServiceNowManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class Boolean.
 */
public final class ConnectivityFlagFactory implements Factory<Boolean> {
    /**
     * Variable of class AppModule.
     */
    private final AppModule module;
    /**
     * Instance of Context.
     */
    private final Provider<Context> contextProvider;
    /**
     * Instance of ServiceNowManager.
     */
    private final Provider<ServiceNowManager> dependencyProvider;
    /**
     * Instance of PermissionManager.
     */
    private final Provider<PermissionManager> clientProvider;

    /**
     * ConnectivityFlagFactory Constructor.
     *
     * @param module (AppModule)
     * @param contextProvider (Provider<Context>)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @param clientProvider (Provider<PermissionManager>)
     */
    public ConnectivityFlagFactory(AppModule module, Provider<Context> contextProvider, Provider<ServiceNowManager> dependencyProvider, Provider<PermissionManager> clientProvider) {
        // All three providers are stored unresolved. Context, manager and permission manager are
        // fetched only in get().
        this.module = module;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * This method creates the instance of ConnectivityFlagFactory.
     *
     * @param module (AppModule)
     * @param contextProvider (Provider<Context>)
     * @param dependencyProvider (Provider<ServiceNowManager>)
     * @param clientProvider (Provider<PermissionManager>)
     * @return ConnectivityFlagFactory.
     */
    public static ConnectivityFlagFactory create(AppModule module, Provider<Context> contextProvider, Provider<ServiceNowManager> dependencyProvider, Provider<PermissionManager> clientProvider) {
        // Static creation helper. Each call builds a separate factory with the same four inputs.
        return new ConnectivityFlagFactory(module, contextProvider, dependencyProvider, clientProvider);
    }

    /**
     * This method gets an instance of Boolean.
     *
     * @param module (AppModule)
     * @param context (Context)
     * @param serviceNowManager (ServiceNowManager)
     * @param permissionManager (PermissionManager)
     * @return Boolean.
     */
    public static Boolean provide(AppModule module, Context context, ServiceNowManager serviceNowManager, PermissionManager permissionManager) {
        // The flag comes from module.canAccessPolicy with all three inputs and passes through j.f.
        // The boxed Boolean is returned, not a primitive.
        return Preconditions.checkNotNullFromProvides(module.canAccessPolicy(context, serviceNowManager,
                permissionManager));
    }

    /**
     * This method gets an instance of Boolean.
     *
     * @return Boolean.
     */
    @Override
    public Boolean get() {
        // The three providers are fetched in order, context, then manager, then permission
        // manager, on every call. The flag is recomputed each time and not cached.
        return provide(module, contextProvider.get(), dependencyProvider.get(),
                clientProvider.get());
    }
}
