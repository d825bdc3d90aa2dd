/*
 * Supplies a Uri that comes from AppModule.provideLoginUri, which is
 * AuthEndpointProvider.buildAuthUri(false). Each get reads the endpoint provider again.
 * Preconditions.checkNotNull turns a null Uri into a NullPointerException.
 */
package app.di3;

import android.net.Uri;

import app.auth3.AuthEndpointProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthUriFactory implements Factory<Uri> {

    private final AppModule module;

    private final Provider<AuthEndpointProvider> uriProvider;

    public AuthUriFactory(AppModule module, Provider<AuthEndpointProvider> uriProvider) {
        this.module = module;
        this.uriProvider = uriProvider;
    }

    @Override
    public Uri get() {
        return provideAuthUri(module, uriProvider.get());
    }

    public static AuthUriFactory create(
            AppModule module, Provider<AuthEndpointProvider> uriProvider) {
        return new AuthUriFactory(module, uriProvider);
    }

    public static Uri provideAuthUri(AppModule instance, AuthEndpointProvider uriProvider) {
        return Preconditions.checkNotNull(instance.provideLoginUri(uriProvider));
    }
}
