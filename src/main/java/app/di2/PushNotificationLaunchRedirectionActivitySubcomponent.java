/*
 * Declares a dagger.android injector for PushNotificationLaunchRedirectionActivity and the Factory
 * that creates one for each activity instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity;

import dagger.android.AndroidInjector;

public interface PushNotificationLaunchRedirectionActivitySubcomponent extends AndroidInjector<PushNotificationLaunchRedirectionActivity> {
    interface Builder extends AndroidInjector.Factory<PushNotificationLaunchRedirectionActivity> {
    }
}
