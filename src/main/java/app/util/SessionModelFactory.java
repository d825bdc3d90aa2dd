/*
 * Dagger factory that builds a new MessageBannerBinder from a SnackbarAlertManager and an
 * OfflineModeController on each get().
 */
package app.util;

import app.alerts.SnackbarAlertManager;
import app.resources2.OfflineModeController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionModelFactory implements Factory<MessageBannerBinder> {
    /**
     * Despite its name, supplies the SnackbarAlertManager.
     */
    private final Provider<SnackbarAlertManager> networkConfigProvider;

    /**
     * Despite its name, supplies the OfflineModeController.
     */
    private final Provider<OfflineModeController> deviceSettingsProvider;

    public SessionModelFactory(Provider<SnackbarAlertManager> alertManager,
                               Provider<OfflineModeController> settings) {
        this.networkConfigProvider = alertManager;
        this.deviceSettingsProvider = settings;
    }

    @Override
    public MessageBannerBinder get() {
        return newInstance(networkConfigProvider.get(), deviceSettingsProvider.get());
    }

    public static SessionModelFactory create(Provider<SnackbarAlertManager> alertManagerProvider,
                                             Provider<OfflineModeController> settingsProvider) {
        return new SessionModelFactory(alertManagerProvider, settingsProvider);
    }

    public static MessageBannerBinder newInstance(SnackbarAlertManager alertManager,
                                                  OfflineModeController settings) {
        return new MessageBannerBinder(alertManager, settings);
    }
}
