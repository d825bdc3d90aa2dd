/*
 * Sets the performanceTracker field of MapViewModel after construction, which its trace methods
 * need. injectMembers takes a tracker from the provider on each call, and the static helper
 * assigns a given tracker directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.injection3.PerformanceTrackerFacade;

public final class MapViewModelMembersInjector implements MembersInjector<MapViewModel> {
    private final Provider<PerformanceTrackerFacade> performanceTrackerProvider;

    public MapViewModelMembersInjector(Provider<PerformanceTrackerFacade> performanceTrackerProvider) {
        this.performanceTrackerProvider = performanceTrackerProvider;
    }

    @Override
    public void injectMembers(MapViewModel instance) {
        injectPerformanceTracker(instance, performanceTrackerProvider.get());
    }

    public static void injectPerformanceTracker(MapViewModel instance,
            PerformanceTrackerFacade performanceTracker) {
        instance.performanceTracker = performanceTracker;
    }
}
