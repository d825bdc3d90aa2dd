package app.di3;

import android.net.Uri;

/**
 * A third source of net.openid.appauth.h, from provideRedirectAuthRequest. It needs only the two
 * Uri values and no ServiceComponent.
 */
public final class ProvideAuthConfigurationFactory implements tt.e<net.openid.appauth.h> {
    private final AppModule module;

    private final gv.a<Uri> uriProvider;

    private final gv.a<Uri> redirectUriProvider;

    public ProvideAuthConfigurationFactory(AppModule module, gv.a<Uri> uriProvider,
                                           gv.a<Uri> redirectUriProvider) {
        this.module = module;
        this.uriProvider = uriProvider;
        this.redirectUriProvider = redirectUriProvider;
    }

    public static ProvideAuthConfigurationFactory create(AppModule module,
                                                         gv.a<Uri> uriProvider, gv.a<Uri> redirectUriProvider) {
        return new ProvideAuthConfigurationFactory(module, uriProvider, redirectUriProvider);
    }

    public static net.openid.appauth.h proxyProvideAuthConfiguration(AppModule instance,
                                                                        Uri uri, Uri redirectUri) {
        return tt.j.f(instance.provideRedirectAuthRequest(uri, redirectUri));
    }

    @Override
    public net.openid.appauth.h get() {
        // Arguments are taken left to right, uri before redirectUri; swapping the same-typed
        // providers would still compile.
        return proxyProvideAuthConfiguration(module, uriProvider.get(), redirectUriProvider.get());
    }
}
