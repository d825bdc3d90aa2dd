package app.di2;

import com.zennetec.sdk.offline.RefreshCacheJobService;

import dagger.android.AndroidInjector;

/**
 * Injector for RefreshCacheJobService.
 */
public interface RefreshCacheJobServiceInjector extends AndroidInjector<RefreshCacheJobService> {


    /**
     * Factory of the RefreshCacheJobService injector.
     */
    interface Builder extends AndroidInjector.Factory<RefreshCacheJobService> {
    }
}
