package app.push;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars;

import app.offline2.OfflineRepository;
import dagger.MembersInjector;

public final class OfflineBackgroundSyncServiceInjector implements MembersInjector<OfflineBackgroundSyncService> {
    /**
     * This goes through the setter, while injectSyncManager writes the snackbars field directly.
     */
    public static void injectSyncRequest(OfflineBackgroundSyncService instance, OfflineRepository offlineRepository) {
        instance.setOfflineRepository(offlineRepository);
    }

    public static void injectSyncManager(OfflineBackgroundSyncService instance, OfflineSnackbars syncManager) {
        instance.snackbars = syncManager;
    }
}
