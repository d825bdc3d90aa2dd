package app.di2;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.utils.ActionManager;

public final class TabsActionManagerFactory implements tt.e<ActionManager> {
  /**
   * Delegates to TabsActivityModule; the TabsActivity must be passed on every call.
   */
  public static ActionManager provideActionManager(TabsActivity insatance) {
    return tt.j.f(ActivityProvidersModule.TabsActivityModule.provideActionManager(insatance));
  }
}
