/*
 * Fills an OfflineBackgroundSyncService with its offline repository, snackbar builder and
 * NotificationManagerCompat. injectMembers resolves the three providers once per call and hands
 * the values to static helpers, which can also be used directly. The repository goes through a
 * setter on the service, while the other two are written straight into fields.
 */
package app.push;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars;

import app.offline2.OfflineRepository;
import androidx.core.app.NotificationManagerCompat;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineBackgroundSyncServiceInjector implements MembersInjector<OfflineBackgroundSyncService> {
    private final Provider<OfflineRepository> syncRequestProvider;

    private final Provider<OfflineSnackbars> syncManagerProvider;

    private final Provider<NotificationManagerCompat> notificationManagerProvider;

    public OfflineBackgroundSyncServiceInjector(Provider<OfflineRepository> syncRequestProvider,
            Provider<OfflineSnackbars> syncManagerProvider, Provider<NotificationManagerCompat> notificationManagerProvider) {
        this.syncRequestProvider = syncRequestProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    public static MembersInjector<OfflineBackgroundSyncService> create(Provider<OfflineRepository> syncRequestProvider,
            Provider<OfflineSnackbars> syncManagerProvider, Provider<NotificationManagerCompat> notificationManagerProvider) {
        return new OfflineBackgroundSyncServiceInjector(syncRequestProvider, syncManagerProvider, notificationManagerProvider);
    }

    /**
     * Resolves each provider anew per call, in the order repository, snackbar builder,
     * notification manager.
     */
    @Override
    public void injectMembers(OfflineBackgroundSyncService instance) {
        injectSyncRequest(instance, syncRequestProvider.get());
        injectSyncManager(instance, syncManagerProvider.get());
        injectNotificationManager(instance, notificationManagerProvider.get());
    }

    public static void injectSyncRequest(OfflineBackgroundSyncService instance, OfflineRepository offlineRepository) {
        // Uses setOfflineRepository rather than a field write, so whatever that setter does runs
        // during injection.
        instance.setOfflineRepository(offlineRepository);
    }

    public static void injectSyncManager(OfflineBackgroundSyncService instance, OfflineSnackbars syncManager) {
        // The syncManager value is stored in the service's offlineSnackbarBuilder field.
        instance.offlineSnackbarBuilder = syncManager;
    }

    public static void injectNotificationManager(OfflineBackgroundSyncService instance, NotificationManagerCompat notificationManager) {
        // Direct field write, so the field must stay at least package-visible to app.push.
        instance.notificationManager = notificationManager;
    }
}
