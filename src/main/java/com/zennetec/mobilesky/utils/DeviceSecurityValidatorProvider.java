/*
 * Builds a DeviceSecurityValidator as a Dagger Factory from six providers. On each get(), four are
 * resolved to objects (PinlessDeviceGuard, ServiceNowManager, RefreshController and
 * OfflineModeController). The RootDetector and ServerPropertiesPreferences providers are handed
 * over unresolved, so the validator looks those up itself whenever it calls get().
 */
package com.zennetec.mobilesky.utils;

import app.accessibility4.RootDetector;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import refresh.RefreshController;
import security.PinlessDeviceGuard;

public final class DeviceSecurityValidatorProvider implements Factory<DeviceSecurityValidator> {
    /**
     * Passed to the validator as the Provider itself, never resolved in this class.
     */
    private final Provider<RootDetector> rootDetectorProvider;
    private final Provider<PinlessDeviceGuard> devicePINManagerProvider;
    /**
     * Also passed unresolved, as the third constructor argument.
     */
    private final Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider;
    private final Provider<ServiceNowManager> serviceNowProvider;
    /**
     * The RefreshController, whose refresh() SnackbarFactory2's Retry action also calls; it
     * reaches the validator as instanceUpgradeActionsManager.
     */
    private final Provider<RefreshController> instanceUpgradeActionsManagerProvider;
    private final Provider<OfflineModeController> offlineModeTrackerProvider;

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public DeviceSecurityValidatorProvider(Provider<RootDetector> rootDetectorProvider,
            Provider<PinlessDeviceGuard> devicePINManagerProvider,
            Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider, Provider<ServiceNowManager> serviceNowProvider,
            Provider<RefreshController> instanceUpgradeActionsManagerProvider, Provider<OfflineModeController> offlineModeTrackerProvider) {
        this.rootDetectorProvider = rootDetectorProvider;
        this.devicePINManagerProvider = devicePINManagerProvider;
        this.serverPropertiesRepoProvider = serverPropertiesRepoProvider;
        this.serviceNowProvider = serviceNowProvider;
        this.instanceUpgradeActionsManagerProvider = instanceUpgradeActionsManagerProvider;
        this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    }

    public static DeviceSecurityValidatorProvider create(Provider<RootDetector> rootDetectorProvider,
            Provider<PinlessDeviceGuard> devicePINManagerProvider,
            Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider, Provider<ServiceNowManager> serviceNowProvider,
            Provider<RefreshController> instanceUpgradeActionsManagerProvider, Provider<OfflineModeController> offlineModeTrackerProvider) {
        return new DeviceSecurityValidatorProvider(rootDetectorProvider, devicePINManagerProvider, serverPropertiesRepoProvider, serviceNowProvider, instanceUpgradeActionsManagerProvider, offlineModeTrackerProvider);
    }

    /**
     * Takes Provider parameters in the first and third positions and resolved objects in the other
     * four; the ServiceNowManager parameter is named application.
     */
    public static DeviceSecurityValidator newInstance(Provider<RootDetector> rootDetectorProvider,
            PinlessDeviceGuard devicePINManager,
            Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider, ServiceNowManager application,
            RefreshController instanceUpgradeActionsManager,
            OfflineModeController offlineModeTracker) {
        return new DeviceSecurityValidator(rootDetectorProvider, devicePINManager, serverPropertiesRepoProvider, application, instanceUpgradeActionsManager, offlineModeTracker);
    }

    @Override
    public DeviceSecurityValidator get() {
        // Java evaluates these arguments left to right, so the four get() calls run in field
        // order; if one throws, no validator is built.
        return newInstance(this.rootDetectorProvider, this.devicePINManagerProvider.get(), this.serverPropertiesRepoProvider, this.serviceNowProvider.get(), this.instanceUpgradeActionsManagerProvider.get(), this.offlineModeTrackerProvider.get());
    }
}
