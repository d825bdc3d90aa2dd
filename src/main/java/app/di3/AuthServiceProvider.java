/*
 * Creates an AppAuth AuthorizationService by calling ServiceModule.createAuthorizationService with
 * a Context, an EndpointConfigResolver and a ConnectionBuilder, each pulled from its own provider.
 * The ConnectionBuilder is the type TokenManagerProvider produces. Unlike most factories in this
 * package, the result does not go through checkNotNullFromProvides, so a null from the module
 * reaches the caller unchanged.
 */
package app.di3;

import android.content.Context;

import app.auth3.EndpointConfigResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthServiceProvider implements Factory<net.openid.appauth.AuthorizationService> {

    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private final Provider<EndpointConfigResolver> configProvider;

    /**
     * Supplies the ConnectionBuilder that AppAuth uses to open its HTTP connections; it is passed
     * last to the module.
     */
    private final Provider<net.openid.appauth.connectivity.ConnectionBuilder> tokenProvider;


    public AuthServiceProvider(ServiceModule module, Provider<Context> contextProvider,
                               Provider<EndpointConfigResolver> configProvider, Provider<net.openid.appauth.connectivity.ConnectionBuilder> tokenProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.tokenProvider = tokenProvider;
    }


    public static AuthServiceProvider create(ServiceModule module, Provider<Context> contextProvider,
                                             Provider<EndpointConfigResolver> configProvider, Provider<net.openid.appauth.connectivity.ConnectionBuilder> tokenProvider) {
        return new AuthServiceProvider(module, contextProvider, configProvider, tokenProvider);
    }


    /**
     * Returns the module's result directly, so a caller may receive null if the module returns it.
     */
    public static net.openid.appauth.AuthorizationService provideAuthService(ServiceModule module, Context context, EndpointConfigResolver config,
                                                          net.openid.appauth.connectivity.ConnectionBuilder tokenManager) {
        return module.createAuthorizationService(context, config, tokenManager);
    }


    /**
     * The context, EndpointConfigResolver and net.openid.appauth.connectivity.ConnectionBuilder value are fetched on every call; any reuse
     * comes from their providers or the module.
     */
    @Override
    public net.openid.appauth.AuthorizationService get() {
        return provideAuthService(module, contextProvider.get(), configProvider.get(), tokenProvider.get());
    }

}
