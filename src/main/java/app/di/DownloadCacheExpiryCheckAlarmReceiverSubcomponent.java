package app.di;

import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver;

import dagger.android.AndroidInjector;

/**
 * Responsible to provide sub-component for {@link DownloadCacheExpiryCheckAlarmReceiver}
 */
public interface DownloadCacheExpiryCheckAlarmReceiverSubcomponent extends AndroidInjector<DownloadCacheExpiryCheckAlarmReceiver> {
    /**
     * Factory that creates the injector for DownloadCacheExpiryCheckAlarmReceiver instances.
     */
    interface Builder extends AndroidInjector.Factory<DownloadCacheExpiryCheckAlarmReceiver>{}
}
