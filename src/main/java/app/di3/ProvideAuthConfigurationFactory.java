/*
 * Produces an AuthorizationServiceConfiguration by reading two Uri providers and passing their
 * values, uri first, to the module's provideRedirectAuthRequest. Both reads and the module call
 * repeat on every get().
 */
package app.di3;

import android.net.Uri;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A third source of net.openid.appauth.AuthorizationServiceConfiguration, from provideRedirectAuthRequest. It needs only the two
 * Uri values and no ServiceComponent.
 */
public final class ProvideAuthConfigurationFactory implements Factory<net.openid.appauth.AuthorizationServiceConfiguration> {
    private final AppModule module;

    /**
     * Supplies the first Uri argument. It has the same type as redirectUriProvider, so the
     * compiler cannot catch the two being swapped at the constructor or in get().
     */
    private final Provider<Uri> uriProvider;

    private final Provider<Uri> redirectUriProvider;

    public ProvideAuthConfigurationFactory(AppModule module, Provider<Uri> uriProvider,
                                           Provider<Uri> redirectUriProvider) {
        this.module = module;
        this.uriProvider = uriProvider;
        this.redirectUriProvider = redirectUriProvider;
    }

    public static ProvideAuthConfigurationFactory create(AppModule module,
                                                         Provider<Uri> uriProvider, Provider<Uri> redirectUriProvider) {
        return new ProvideAuthConfigurationFactory(module, uriProvider, redirectUriProvider);
    }

    public static net.openid.appauth.AuthorizationServiceConfiguration proxyProvideAuthConfiguration(AppModule instance,
                                                                        Uri uri, Uri redirectUri) {
        // Throws NullPointerException if provideRedirectAuthRequest returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideRedirectAuthRequest(uri, redirectUri));
    }

    @Override
    public net.openid.appauth.AuthorizationServiceConfiguration get() {
        return proxyProvideAuthConfiguration(module, uriProvider.get(), redirectUriProvider.get());
    }
}
