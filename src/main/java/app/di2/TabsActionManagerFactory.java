/*
 * Offers a static call that obtains an ActionManager for a TabsActivity from
 * ActivityProvidersModule.TabsActivityModule and throws NullPointerException on null; it defines
 * no get.
 */
package app.di2;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.ActionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TabsActionManagerFactory implements Factory<ActionManager> {
  public static ActionManager provideActionManager(TabsActivity insatance) {
    return Preconditions.checkNotNullFromProvides(ActivityProvidersModule.TabsActivityModule.provideActionManager(insatance));
  }
}
