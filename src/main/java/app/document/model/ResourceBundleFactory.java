/*
 * Builds a ChartReportRepository from a ServiceNowManager, Android Resources and a
 * PerformanceTrackerFacade. get() resolves all three providers at call time, in constructor order,
 * and passes the plain values to newInstance. Unlike several factories in this package, it
 * forwards no provider unresolved.
 */
package app.document.model;

import android.content.res.Resources;
import app.injection3.PerformanceTrackerFacade;
import app.servicenow.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ResourceBundleFactory implements Factory<ChartReportRepository> {
    private final Provider<ServiceNowManager> clientProvider;
    private final Provider<Resources> resourcesProvider;
    /**
     * Supplies the PerformanceTrackerFacade that is passed third to the ChartReportRepository
     * constructor.
     */
    private final Provider<PerformanceTrackerFacade> jsonProvider;

    public ResourceBundleFactory(Provider<ServiceNowManager> p0, Provider<Resources> p1, Provider<PerformanceTrackerFacade> p2) {
        this.clientProvider = p0;
        this.resourcesProvider = p1;
        this.jsonProvider = p2;
    }

    public static ResourceBundleFactory create(Provider<ServiceNowManager> p0, Provider<Resources> p1, Provider<PerformanceTrackerFacade> p2) {
        return new ResourceBundleFactory(p0, p1, p2);
    }

    public static ChartReportRepository newInstance(ServiceNowManager p0, Resources p1, PerformanceTrackerFacade p2) {
        return new ChartReportRepository(p0, p1, p2);
    }

    @Override // javax.inject.Provider
    public ChartReportRepository get() {
        return newInstance(this.clientProvider.get(), this.resourcesProvider.get(), this.jsonProvider.get());
    }
}
