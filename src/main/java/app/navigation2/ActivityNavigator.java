/*
 * Adapts PopupManagerFactory to the app.navigation2 PresenterFactory interface by turning
 * create(activityClass) into a delegated get(activityClass) call.
 */
package app.navigation2;

import android.app.Activity;

import popups.PopupManager;
import popups.PopupManagerFactory;

import dagger.internal.InstanceFactory;

public final class ActivityNavigator implements PresenterFactory {
  private final PopupManagerFactory delegateFactory;

  ActivityNavigator(PopupManagerFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public static javax.inject.Provider<PresenterFactory> create(PopupManagerFactory delegateFactory) {
    // InstanceFactory wraps one fixed navigator, so every get() on the returned provider yields
    // this same object; the package-private constructor leaves this method as the way in from
    // outside the package.
    return InstanceFactory.create(new ActivityNavigator(delegateFactory));
  }

  @Override // app.navigation2.PresenterFactory
  public PopupManager create(Class<? extends Activity> activityClass) {
    return delegateFactory.get(activityClass);
  }
}
