/*
 * Supplies the Uri from AppModule.provideHomeUri, which is the token endpoint built by
 * AuthEndpointProvider.buildTokenUri. The endpoint provider is read on every get, and a null Uri
 * is rejected by Preconditions.checkNotNull.
 */
package app.di3;

import android.net.Uri;

import app.auth3.AuthEndpointProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeUriFactory implements Factory<Uri> {

    private final AppModule module;

    private final Provider<AuthEndpointProvider> uriProvider;

    public HomeUriFactory(AppModule module, Provider<AuthEndpointProvider> uriProvider) {
        this.module = module;
        this.uriProvider = uriProvider;
    }

    @Override
    public Uri get() {
        return provideHomeUri(module, uriProvider.get());
    }

    public static HomeUriFactory create(
            AppModule module, Provider<AuthEndpointProvider> uriProvider) {
        return new HomeUriFactory(module, uriProvider);
    }

    public static Uri provideHomeUri(AppModule instance, AuthEndpointProvider uriProvider) {
        return Preconditions.checkNotNull(instance.provideHomeUri(uriProvider));
    }
}
