package com.zennetec.mobilesky.ui.offline;

import app.geolocation.GeolocationPreferences;
import app.geolocation.GeolocationUploader;
import app.offline2.OfflineRepository;
import app.resources2.OfflineModeController;

import attachment.CapabilityChecker;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.offline.OfflineStore;

/**
 * Each get() builds a new OfflineSyncController, and OutboxViewModel disposes the one it receives.
 */
public final class OfflineSyncControllerFactory implements tt.e<OfflineSyncController> {
    private final gv.a<OfflineStore> outboxRepositoryProvider;
    private final gv.a<fu.u_2> schedulerProvider;
    private final gv.a<OfflineRepository> settingsProvider;
    private final gv.a<OfflineModeController> dataManagerProvider;
    private final gv.a<AnalyticsEventTracker> analyticsProvider;
    private final gv.a<CapabilityChecker> featureFlagsProvider;
    private final gv.a<GeolocationUploader> syncHandlerProvider;
    private final gv.a<GeolocationPreferences> networkMonitorProvider;

    public OfflineSyncControllerFactory(gv.a<OfflineStore> outboxRepositoryProvider, gv.a<fu.u_2> schedulerProvider, gv.a<OfflineRepository> settingsProvider, gv.a<OfflineModeController> dataManagerProvider, gv.a<AnalyticsEventTracker> analyticsProvider, gv.a<CapabilityChecker> featureFlagsProvider, gv.a<GeolocationUploader> syncHandlerProvider, gv.a<GeolocationPreferences> networkMonitorProvider) {
        this.outboxRepositoryProvider = outboxRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.syncHandlerProvider = syncHandlerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    @Override
    public OfflineSyncController get() {
        // Only the scheduler, dataManager and featureFlags are resolved here, once. The other five
        // fields are passed through unresolved, so the controller calls get() on them at each use
        // and null-checks the result.
        return newInstance(outboxRepositoryProvider, schedulerProvider.get(), settingsProvider, dataManagerProvider.get(), analyticsProvider, featureFlagsProvider.get(), syncHandlerProvider, networkMonitorProvider);
    }

    /**
     * Static counterpart of the constructor; nothing is resolved until get().
     */
    public static OfflineSyncControllerFactory create(gv.a<OfflineStore> outboxRepositoryProvider, gv.a<fu.u_2> schedulerProvider, gv.a<OfflineRepository> settingsProvider, gv.a<OfflineModeController> dataManagerProvider, gv.a<AnalyticsEventTracker> analyticsProvider, gv.a<CapabilityChecker> featureFlagsProvider, gv.a<GeolocationUploader> syncHandlerProvider, gv.a<GeolocationPreferences> networkMonitorProvider) {
        return new OfflineSyncControllerFactory(outboxRepositoryProvider, schedulerProvider, settingsProvider, dataManagerProvider, analyticsProvider, featureFlagsProvider, syncHandlerProvider, networkMonitorProvider);
    }

    /**
     * Five fields arrive unresolved and three as values. Keep this in step with the
     * OfflineSyncController constructor, whose parameter order is the same.
     */
    public static OfflineSyncController newInstance(gv.a<OfflineStore> outboxRepositoryProvider, fu.u_2 scheduler, gv.a<OfflineRepository> settingsProvider, OfflineModeController dataManager, gv.a<AnalyticsEventTracker> analyticsProvider, CapabilityChecker featureFlags, gv.a<GeolocationUploader> syncHandlerProvider, gv.a<GeolocationPreferences> networkMonitorProvider) {
        return new OfflineSyncController(outboxRepositoryProvider, scheduler, settingsProvider, dataManager, analyticsProvider, featureFlags, syncHandlerProvider, networkMonitorProvider);
    }
}
