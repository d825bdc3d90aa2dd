package com.zennetec.mobilesky.ui.documents.templates.map;

import dagger.MembersInjector;
import app.injection3.PerformanceTrackerFacade;

public final class MapViewModelMembersInjector implements MembersInjector<MapViewModel> {
    /**
     * Until this runs, performanceTracker is null and trackScreenLoad and registerTraces send
     * nothing.
     */
    public static void injectPerformanceTracker(MapViewModel instance,
            PerformanceTrackerFacade performanceTracker) {
        instance.performanceTracker = performanceTracker;
    }
}
