/*
 * Supplies the plain AppAuth configuration: each get reads two URIs from their providers and
 * passes them to AppModule.provideAuthRequest. A null result is rejected by
 * Preconditions.checkNotNull.
 */
package app.di3;

import android.net.Uri;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthRequestFactory
        implements Factory<net.openid.appauth.AuthorizationServiceConfiguration> {

    private final AppModule module;

    private final Provider<Uri> uriProvider;

    private final Provider<Uri> uriProvider2;

    public AuthRequestFactory(
            AppModule module, Provider<Uri> uriProvider, Provider<Uri> uriProvider2) {
        this.module = module;
        this.uriProvider = uriProvider;
        this.uriProvider2 = uriProvider2;
    }

    @Override
    public net.openid.appauth.AuthorizationServiceConfiguration get() {
        // uriProvider must supply the token URI and uriProvider2 the authorization URI, matching
        // provideAuthRequest's parameters; binding them the other way round would swap the
        // endpoints.
        return provideAuthRequest(module, uriProvider.get(), uriProvider2.get());
    }

    public static AuthRequestFactory create(
            AppModule module, Provider<Uri> uriProvider, Provider<Uri> uriProvider2) {
        return new AuthRequestFactory(module, uriProvider, uriProvider2);
    }

    public static net.openid.appauth.AuthorizationServiceConfiguration provideAuthRequest(
            AppModule instance, Uri tokenUri, Uri authUri) {
        return Preconditions.checkNotNull(instance.provideAuthRequest(tokenUri, authUri));
    }
}
