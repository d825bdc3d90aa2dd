/*
 * Produces a new RestCallHistoryViewModel on each get() or newInstance() call, while the factory
 * itself is one shared object.
 */
package app.injection2;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;

public final class DebugHelperFactory implements dagger.internal.Factory<RestCallHistoryViewModel> {
  /**
   * The holder class is initialised on the first create() call, so the JVM builds INSTANCE lazily
   * and exactly once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final DebugHelperFactory INSTANCE = new DebugHelperFactory();
  }

  public static DebugHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestCallHistoryViewModel newInstance() {
    return new RestCallHistoryViewModel();
  }

  @Override
  public RestCallHistoryViewModel get() {
    return newInstance();
  }
}
