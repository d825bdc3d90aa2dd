package app.di3;

import android.net.Uri;

import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds net.openid.appauth.AuthorizationServiceConfiguration through AppModule.provideReadAuthRequest. The two Uri values and the
 * ServiceComponent are pulled from their providers again on every get().
 */
public final class ProvideAuthorizationServiceFactory implements Factory<net.openid.appauth.AuthorizationServiceConfiguration> {
    private final AppModule module;

    private final Provider<Uri> uriProvider;

    private final Provider<Uri> redirectUriProvider;

    private final Provider<ServiceComponent> configProvider;

    public ProvideAuthorizationServiceFactory(AppModule module, Provider<Uri> uriProvider,
                                              Provider<Uri> redirectUriProvider, Provider<ServiceComponent> configProvider) {
        this.module = module;
        this.uriProvider = uriProvider;
        this.redirectUriProvider = redirectUriProvider;
        this.configProvider = configProvider;
    }

    public static ProvideAuthorizationServiceFactory create(AppModule module,
                                                            Provider<Uri> uriProvider, Provider<Uri> redirectUriProvider,
                                                            Provider<ServiceComponent> configProvider) {
        return new ProvideAuthorizationServiceFactory(module, uriProvider, redirectUriProvider, configProvider);
    }

    public static net.openid.appauth.AuthorizationServiceConfiguration proxyProvideAuthorizationService(AppModule instance,
                                                                           Uri uri, Uri redirectUri, ServiceComponent config) {
        return Preconditions.checkNotNullFromProvides(instance.provideReadAuthRequest(uri, redirectUri, config));
    }

    @Override
    public net.openid.appauth.AuthorizationServiceConfiguration get() {
        // uriProvider and redirectUriProvider share the type Provider<Uri>, so a swap here or in the
        // constructor still compiles. Keep uri before redirectUri, as the proxy expects.
        return proxyProvideAuthorizationService(module, uriProvider.get(), redirectUriProvider.get(), configProvider.get());
    }
}
