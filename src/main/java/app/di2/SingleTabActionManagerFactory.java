/*
 * Offers a static call that obtains an ActionManager for a SingleTabActivity from
 * ActivityProvidersModule.SingleTabActivityModule, rejecting null with NullPointerException; the
 * class is abstract and defines no get.
 */
package app.di2;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.utils.ActionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SingleTabActionManagerFactory implements Factory<ActionManager> {
  public static ActionManager provideActionManager(SingleTabActivity insatance) {
    return Preconditions.checkNotNullFromProvides(ActivityProvidersModule.SingleTabActivityModule.provideActionManager(insatance));
  }
}
