/*
 * Hands out one shared factory object whose get() builds a new DeepLinkNavigator on every call,
 * with no dependencies to resolve.
 */
package app.deeplink;

import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import dagger.internal.Factory;

public final class DeepLinkActionFactory implements Factory<DeepLinkNavigator> {
  /**
   * INSTANCE is created only when instance() first touches Holder, and class initialization runs
   * that creation once.
   */
  private static final class Holder {
    private static final DeepLinkActionFactory INSTANCE = new DeepLinkActionFactory();
    
    private Holder() {}
  }
  
  public static DeepLinkActionFactory instance() {
    return Holder.INSTANCE;
  }

  public static DeepLinkNavigator newInstance() {
    return new DeepLinkNavigator();
  }
  
  public DeepLinkNavigator get() {
    return newInstance();
  }
}
