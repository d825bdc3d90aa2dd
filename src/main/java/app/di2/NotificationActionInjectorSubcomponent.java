/*
 * Declares the AndroidInjector for NotificationActionService and the nested
 * AndroidInjector.Factory subtype used to create it.
 */
package app.di2;

import com.zennetec.mobilesky.push.NotificationActionService;
import dagger.android.AndroidInjector;

public interface NotificationActionInjectorSubcomponent extends AndroidInjector<NotificationActionService> {
    interface NotificationActionInjectorBuilder extends AndroidInjector.Factory<NotificationActionService> {
    }
}
