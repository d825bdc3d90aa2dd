/*
 * Injector for NotificationsFragment, with a Factory that builds one for each fragment instance.
 */
package app.injection;

import app.notifications.NotificationsFragment;

import dagger.android.AndroidInjector;

public interface NotificationsSubcomponent extends AndroidInjector<NotificationsFragment> {
  interface Factory extends AndroidInjector.Factory<NotificationsFragment> {}
}
