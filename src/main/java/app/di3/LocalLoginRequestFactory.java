/*
 * Supplies the AppAuth configuration whose authorization endpoint carries force_local_login=true,
 * built by AppModule.provideLocalAuthRequest. Each get reads uriProvider as the token URI and
 * uriProvider2 as the authorization URI, in that parameter order. A null result is rejected with
 * Preconditions.checkNotNull.
 */
package app.di3;

import android.net.Uri;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalLoginRequestFactory
        implements Factory<net.openid.appauth.AuthorizationServiceConfiguration> {

    private final AppModule module;

    private final Provider<Uri> uriProvider;

    private final Provider<Uri> uriProvider2;

    public LocalLoginRequestFactory(
            AppModule module, Provider<Uri> uriProvider, Provider<Uri> uriProvider2) {
        this.module = module;
        this.uriProvider = uriProvider;
        this.uriProvider2 = uriProvider2;
    }

    @Override
    public net.openid.appauth.AuthorizationServiceConfiguration get() {
        return provideLocalAuthRequest(module, uriProvider.get(), uriProvider2.get());
    }

    public static LocalLoginRequestFactory create(
            AppModule module, Provider<Uri> uriProvider, Provider<Uri> uriProvider2) {
        return new LocalLoginRequestFactory(module, uriProvider, uriProvider2);
    }

    public static net.openid.appauth.AuthorizationServiceConfiguration provideLocalAuthRequest(
            AppModule instance, Uri tokenUri, Uri authUri) {
        return Preconditions.checkNotNull(instance.provideLocalAuthRequest(tokenUri, authUri));
    }
}
