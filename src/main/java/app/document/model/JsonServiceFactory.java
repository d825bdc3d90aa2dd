/*
 * Builds a VisualizationRepository from a ServiceNowManager, Android Resources, a Gson instance,
 * ThemeColors and a PerformanceTrackerFacade. get() resolves four of these when called and passes
 * the ThemeColors provider through, so the repository reads theme colours only when it asks for
 * them.
 */
package app.document.model;

import android.content.res.Resources;
import app.injection3.PerformanceTrackerFacade;
import app.servicenow.ServiceNowManager;
import com.google.gson.Gson;
import theme.ThemeColors;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class JsonServiceFactory implements Factory<VisualizationRepository> {

    private final Provider<ServiceNowManager> clientProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Supplies ThemeColors. It is the only one of the five providers handed on unresolved.
     */
    private final Provider<ThemeColors> handlerProvider;

    private final Provider<PerformanceTrackerFacade> helperProvider;

    public JsonServiceFactory(Provider<ServiceNowManager> provider, Provider<Resources> provider2, Provider<Gson> provider3, Provider<ThemeColors> provider4, Provider<PerformanceTrackerFacade> provider5) {
        this.clientProvider = provider;
        this.resourcesProvider = provider2;
        this.gsonProvider = provider3;
        this.handlerProvider = provider4;
        this.helperProvider = provider5;
    }

    public static JsonServiceFactory create(Provider<ServiceNowManager> provider, Provider<Resources> provider2, Provider<Gson> provider3, Provider<ThemeColors> provider4, Provider<PerformanceTrackerFacade> provider5) {
        return new JsonServiceFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Mirrors the split in get(): four plain values plus one Provider, in the order the
     * VisualizationRepository constructor takes them.
     */
    public static VisualizationRepository newInstance(ServiceNowManager serviceNowManager, Resources resources, Gson gson, Provider<ThemeColors> provider, PerformanceTrackerFacade performanceTrackerFacade) {
        return new VisualizationRepository(serviceNowManager, resources, gson, provider, performanceTrackerFacade);
    }

    @Override // javax.inject.Provider
    public VisualizationRepository get() {
        // The four resolving providers are asked again on every call, left to right; the
        // ThemeColors provider is passed as is.
        return newInstance(this.clientProvider.get(), this.resourcesProvider.get(), this.gsonProvider.get(), this.handlerProvider, this.helperProvider.get());
    }
}
