/*
 * Declares the AndroidInjector for OfflineBackgroundSyncService and the nested factory interface
 * that creates that injector.
 */
package app.di2;

import com.zennetec.mobilesky.push.OfflineBackgroundSyncService;
import dagger.android.AndroidInjector;

public interface OfflineSyncInjectorSubcomponent extends AndroidInjector<OfflineBackgroundSyncService> {

    interface OfflineSyncInjectorBuilder extends AndroidInjector.Factory<OfflineBackgroundSyncService> {}
}
