package app.di3;

import android.net.Uri;

import app.servicenow.ServiceComponent;

/**
 * Builds net.openid.appauth.h through AppModule.provideReadAuthRequest. The two Uri values and the
 * ServiceComponent are pulled from their providers again on every get().
 */
public final class ProvideAuthorizationServiceFactory implements tt.e<net.openid.appauth.h> {
    private final AppModule module;

    private final gv.a<Uri> uriProvider;

    private final gv.a<Uri> redirectUriProvider;

    private final gv.a<ServiceComponent> configProvider;

    public ProvideAuthorizationServiceFactory(AppModule module, gv.a<Uri> uriProvider,
                                              gv.a<Uri> redirectUriProvider, gv.a<ServiceComponent> configProvider) {
        this.module = module;
        this.uriProvider = uriProvider;
        this.redirectUriProvider = redirectUriProvider;
        this.configProvider = configProvider;
    }

    public static ProvideAuthorizationServiceFactory create(AppModule module,
                                                            gv.a<Uri> uriProvider, gv.a<Uri> redirectUriProvider,
                                                            gv.a<ServiceComponent> configProvider) {
        return new ProvideAuthorizationServiceFactory(module, uriProvider, redirectUriProvider, configProvider);
    }

    public static net.openid.appauth.h proxyProvideAuthorizationService(AppModule instance,
                                                                           Uri uri, Uri redirectUri, ServiceComponent config) {
        return tt.j.f(instance.provideReadAuthRequest(uri, redirectUri, config));
    }

    @Override
    public net.openid.appauth.h get() {
        // uriProvider and redirectUriProvider share the type gv.a<Uri>, so a swap here or in the
        // constructor still compiles. Keep uri before redirectUri, as the proxy expects.
        return proxyProvideAuthorizationService(module, uriProvider.get(), redirectUriProvider.get(), configProvider.get());
    }
}
