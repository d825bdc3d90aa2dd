/*
 * Dagger-style factory that builds OfflineSyncController instances. get() resolves the scheduler,
 * the offline mode controller and the capability checker once per controller, but passes the other
 * five providers through unchanged. The controller therefore resolves the store, settings,
 * analytics tracker, geolocation uploader and geolocation preferences each time it uses them, and
 * must cope with any of them being null. create() wraps a set of providers in a new factory, while
 * newInstance() builds a controller from the resolved values and is the single place here that
 * calls its constructor.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

import app.geolocation.GeolocationPreferences;
import app.geolocation.GeolocationUploader;
import app.offline2.OfflineRepository;
import app.resources2.OfflineModeController;

import attachment.CapabilityChecker;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.offline.OfflineStore;

public final class OfflineSyncControllerFactory implements Factory<OfflineSyncController> {
    private final Provider<OfflineStore> outboxRepositoryProvider;
    /**
     * Resolved in get(), so each controller keeps the scheduler it was given for its whole life.
     */
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<OfflineRepository> settingsProvider;
    private final Provider<OfflineModeController> dataManagerProvider;
    private final Provider<AnalyticsEventTracker> analyticsProvider;
    private final Provider<CapabilityChecker> featureFlagsProvider;
    private final Provider<GeolocationUploader> syncHandlerProvider;
    private final Provider<GeolocationPreferences> networkMonitorProvider;

    public OfflineSyncControllerFactory(Provider<OfflineStore> outboxRepositoryProvider, Provider<Scheduler> schedulerProvider, Provider<OfflineRepository> settingsProvider, Provider<OfflineModeController> dataManagerProvider, Provider<AnalyticsEventTracker> analyticsProvider, Provider<CapabilityChecker> featureFlagsProvider, Provider<GeolocationUploader> syncHandlerProvider, Provider<GeolocationPreferences> networkMonitorProvider) {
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
        // Each call builds a new controller and resolves the three eagerly bound dependencies
        // again.
        return newInstance(outboxRepositoryProvider, schedulerProvider.get(), settingsProvider, dataManagerProvider.get(), analyticsProvider, featureFlagsProvider.get(), syncHandlerProvider, networkMonitorProvider);
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static OfflineSyncControllerFactory create(Provider<OfflineStore> outboxRepositoryProvider, Provider<Scheduler> schedulerProvider, Provider<OfflineRepository> settingsProvider, Provider<OfflineModeController> dataManagerProvider, Provider<AnalyticsEventTracker> analyticsProvider, Provider<CapabilityChecker> featureFlagsProvider, Provider<GeolocationUploader> syncHandlerProvider, Provider<GeolocationPreferences> networkMonitorProvider) {
        return new OfflineSyncControllerFactory(outboxRepositoryProvider, schedulerProvider, settingsProvider, dataManagerProvider, analyticsProvider, featureFlagsProvider, syncHandlerProvider, networkMonitorProvider);
    }

    /**
     * Lets callers build a controller with a fixed scheduler, offline mode controller and
     * capability checker while keeping the remaining dependencies lazy.
     */
    public static OfflineSyncController newInstance(Provider<OfflineStore> outboxRepositoryProvider, Scheduler scheduler, Provider<OfflineRepository> settingsProvider, OfflineModeController dataManager, Provider<AnalyticsEventTracker> analyticsProvider, CapabilityChecker featureFlags, Provider<GeolocationUploader> syncHandlerProvider, Provider<GeolocationPreferences> networkMonitorProvider) {
        return new OfflineSyncController(outboxRepositoryProvider, scheduler, settingsProvider, dataManager, analyticsProvider, featureFlags, syncHandlerProvider, networkMonitorProvider);
    }
}
