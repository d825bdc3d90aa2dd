package app.di3;

import android.net.Uri;

import app.servicenow.ServiceComponent;

/**
 * Same target type as ProvideAuthorizationServiceFactory, but this factory delegates to
 * provideReadWriteAuthRequest. The two factories differ only in which module method they call.
 */
public final class ProvideAuthorizationRequestFactory implements tt.e<net.openid.appauth.h> {
    private final AppModule module;

    private final gv.a<Uri> uriProvider;

    private final gv.a<Uri> redirectUriProvider;

    private final gv.a<ServiceComponent> configProvider;

    public ProvideAuthorizationRequestFactory(AppModule module,
                                              gv.a<Uri> uriProvider, gv.a<Uri> redirectUriProvider,
                                              gv.a<ServiceComponent> configProvider) {
        this.module = module;
        this.uriProvider = uriProvider;
        this.redirectUriProvider = redirectUriProvider;
        this.configProvider = configProvider;
    }

    public static ProvideAuthorizationRequestFactory create(AppModule module,
                                                            gv.a<Uri> uriProvider, gv.a<Uri> redirectUriProvider,
                                                            gv.a<ServiceComponent> configProvider) {
        return new ProvideAuthorizationRequestFactory(module, uriProvider, redirectUriProvider, configProvider);
    }

    public static net.openid.appauth.h proxyProvideAuthorizationRequest(AppModule instance,
                                                                           Uri uri, Uri redirectUri, ServiceComponent config) {
        return tt.j.f(instance.provideReadWriteAuthRequest(uri, redirectUri, config));
    }

    @Override
    public net.openid.appauth.h get() {
        // Both Uri arguments have one type, so the compiler cannot catch a swap. Providers run
        // left to right: uri, then redirectUri, then config.
        return proxyProvideAuthorizationRequest(module, uriProvider.get(), redirectUriProvider.get(),
                configProvider.get());
    }
}
