package app.di3;

import android.content.res.Resources;

import app.servicenow.ServiceComponent;

public final class StringResourceProvider implements tt.e<String> {

    private final AppModule module;

    private final gv.a<ServiceComponent> sessionProvider;

    private final gv.a<Resources> resourcesProvider;


    public StringResourceProvider(AppModule module, gv.a<ServiceComponent> sessionProvider,
                                  gv.a<Resources> resourcesProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
    }


    public static StringResourceProvider create(AppModule module, gv.a<ServiceComponent> sessionProvider, gv.a<Resources> resourcesProvider) {
        return new StringResourceProvider(module, sessionProvider, resourcesProvider);
    }


    /**
     * The String comes from module.sessionExpiredMessage using the ServiceComponent and Resources.
     * ServerUrlProvider also supplies a String, so wiring must not mix the two up.
     */
    public static String provideString(AppModule module, ServiceComponent component, Resources resources) {
        return tt.j.f(module.sessionExpiredMessage(component, resources));
    }


    @Override
    public String get() {
        return provideString(module, sessionProvider.get(), resourcesProvider.get());
    }

}
