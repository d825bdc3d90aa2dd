package app.di2;

import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.utils.ActionManager;

public final class SingleTabActionManagerFactory implements tt.e<ActionManager> {
  /**
   * Delegates to SingleTabActivityModule; the activity instance must be passed on each call.
   */
  public static ActionManager provideActionManager(SingleTabActivity insatance) {
    return tt.j.f(ActivityProvidersModule.SingleTabActivityModule.provideActionManager(insatance));
  }
}
