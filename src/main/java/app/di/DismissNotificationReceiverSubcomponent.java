package app.di;

import com.zennetec.mobilesky.push.DismissNotificationReceiver;

import dagger.android.AndroidInjector;

/**
 * Injector for DismissNotificationReceiver; Builder is the factory that creates it.
 */
public interface DismissNotificationReceiverSubcomponent extends AndroidInjector<DismissNotificationReceiver> {
    interface Builder extends AndroidInjector.Factory<DismissNotificationReceiver> {
    }
}
