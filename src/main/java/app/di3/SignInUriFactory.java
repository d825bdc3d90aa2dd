/*
 * Supplies the Uri from AppModule.provideSignInUri, which calls
 * AuthEndpointProvider.buildAuthUri(true); AuthUriFactory differs only in passing false through
 * provideLoginUri. The endpoint provider is read on every get, and a null Uri is rejected by
 * Preconditions.checkNotNull.
 */
package app.di3;

import android.net.Uri;

import app.auth3.AuthEndpointProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignInUriFactory implements Factory<Uri> {

    private final AppModule module;

    private final Provider<AuthEndpointProvider> uriProvider;

    public SignInUriFactory(AppModule module, Provider<AuthEndpointProvider> uriProvider) {
        this.module = module;
        this.uriProvider = uriProvider;
    }

    @Override
    public Uri get() {
        return provideSignInUri(module, uriProvider.get());
    }

    public static SignInUriFactory create(
            AppModule module, Provider<AuthEndpointProvider> uriProvider) {
        return new SignInUriFactory(module, uriProvider);
    }

    public static Uri provideSignInUri(AppModule instance, AuthEndpointProvider uriProvider) {
        return Preconditions.checkNotNull(instance.provideSignInUri(uriProvider));
    }
}
