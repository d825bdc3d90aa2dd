/*
 * Exposes the android.webkit.CookieManager returned by the module's getCookieManager, with no
 * other inputs.
 */
package app.di2;

import android.webkit.CookieManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CookieManagerFactory implements Factory<CookieManager> {
  private final AppModule module;

  public CookieManagerFactory(AppModule module) {
    this.module = module;
  }

  public static CookieManagerFactory create(AppModule module) {
    return new CookieManagerFactory(module);
  }

  /**
   * A null from getCookieManager fails here with NullPointerException rather than being injected.
   */
  public static CookieManager proxyProvide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCookieManager());
  }

  @Override
  public CookieManager get() {
    return proxyProvide(module);
  }
}
