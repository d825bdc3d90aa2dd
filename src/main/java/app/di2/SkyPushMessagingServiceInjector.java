package app.di2;

import com.zennetec.mobilesky.push.SkyPushMessagingService;

import dagger.android.AndroidInjector;

/**
 * Injector for SkyPushMessagingService.
 */
public interface SkyPushMessagingServiceInjector extends AndroidInjector<SkyPushMessagingService> {
    /**
     * Factory of the SkyPushMessagingService injector.
     */
    interface Builder extends AndroidInjector.Factory<SkyPushMessagingService> {
    }
}
