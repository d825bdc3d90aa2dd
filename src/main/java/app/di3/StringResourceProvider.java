/*
 * Supplies a String from AppModule.sessionExpiredMessage, built from a ServiceComponent and
 * Android Resources that are both fetched on every get(). The text is recomputed on each call
 * rather than held, and a null message throws a NullPointerException.
 */
package app.di3;

import android.content.res.Resources;

import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringResourceProvider implements Factory<String> {

    private final AppModule module;

    private final Provider<ServiceComponent> sessionProvider;

    private final Provider<Resources> resourcesProvider;


    public StringResourceProvider(AppModule module, Provider<ServiceComponent> sessionProvider,
                                  Provider<Resources> resourcesProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
    }


    public static StringResourceProvider create(AppModule module, Provider<ServiceComponent> sessionProvider, Provider<Resources> resourcesProvider) {
        return new StringResourceProvider(module, sessionProvider, resourcesProvider);
    }


    /**
     * The module receives the component first and the resources second.
     */
    public static String provideString(AppModule module, ServiceComponent component, Resources resources) {
        return Preconditions.checkNotNullFromProvides(module.sessionExpiredMessage(component, resources));
    }


    @Override
    public String get() {
        return provideString(module, sessionProvider.get(), resourcesProvider.get());
    }

}
