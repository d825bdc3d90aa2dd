/*
 * Builds an AuthorizationServiceConfiguration through the module's provideReadWriteAuthRequest,
 * which takes two Uri values and the ServiceComponent. Each get() resolves all three providers and
 * then calls the module once, with no result kept between calls.
 */
package app.di3;

import android.net.Uri;

import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAuthorizationRequestFactory implements Factory<net.openid.appauth.AuthorizationServiceConfiguration> {
    private final AppModule module;

    /**
     * uriProvider and redirectUriProvider are both Provider<Uri>. The constructor, create and
     * get() must keep uri before redirectUri, because a swap still compiles.
     */
    private final Provider<Uri> uriProvider;

    private final Provider<Uri> redirectUriProvider;

    private final Provider<ServiceComponent> configProvider;

    public ProvideAuthorizationRequestFactory(AppModule module,
                                              Provider<Uri> uriProvider, Provider<Uri> redirectUriProvider,
                                              Provider<ServiceComponent> configProvider) {
        this.module = module;
        this.uriProvider = uriProvider;
        this.redirectUriProvider = redirectUriProvider;
        this.configProvider = configProvider;
    }

    public static ProvideAuthorizationRequestFactory create(AppModule module,
                                                            Provider<Uri> uriProvider, Provider<Uri> redirectUriProvider,
                                                            Provider<ServiceComponent> configProvider) {
        return new ProvideAuthorizationRequestFactory(module, uriProvider, redirectUriProvider, configProvider);
    }

    public static net.openid.appauth.AuthorizationServiceConfiguration proxyProvideAuthorizationRequest(AppModule instance,
                                                                           Uri uri, Uri redirectUri, ServiceComponent config) {
        // Passes uri, redirectUri and config in that order; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideReadWriteAuthRequest(uri, redirectUri, config));
    }

    @Override
    public net.openid.appauth.AuthorizationServiceConfiguration get() {
        return proxyProvideAuthorizationRequest(module, uriProvider.get(), redirectUriProvider.get(),
                configProvider.get());
    }
}
