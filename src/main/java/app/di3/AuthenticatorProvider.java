package app.di3;

import android.content.Context;

import app.servicenow.ServiceComponent;

public final class AuthenticatorProvider implements tt.e<hz.a0.a> {

    private final AppModule module;

    private final gv.a<hz.a0.a> authenticatorProvider;

    private final gv.a<ServiceComponent> storeProvider;

    private final gv.a<Context> contextProvider;


    public AuthenticatorProvider(AppModule module,
                                 gv.a<hz.a0.a> authenticatorProvider, gv.a<ServiceComponent> storeProvider, gv.a<Context> contextProvider) {
        this.module = module;
        this.authenticatorProvider = authenticatorProvider;
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
    }


    public static AuthenticatorProvider create(AppModule module,
                                               gv.a<hz.a0.a> authenticatorProvider, gv.a<ServiceComponent> storeProvider, gv.a<Context> contextProvider) {
        return new AuthenticatorProvider(module, authenticatorProvider, storeProvider, contextProvider);
    }


    /**
     * Takes an hz.a0.a and returns one of the same type from module.attachPlugins, along with the
     * ServiceComponent and context. The incoming one comes from authenticatorProvider, so that
     * provider must not resolve back to this class.
     */
    public static hz.a0.a provideAuthenticator(AppModule module, hz.a0.a builder, ServiceComponent component, Context context) {
        return tt.j.f(module.attachPlugins(builder, component, context));
    }


    @Override
    public hz.a0.a get() {
        return provideAuthenticator(module, authenticatorProvider.get(), storeProvider.get(), contextProvider.get());
    }

}
