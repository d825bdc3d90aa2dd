/*
 * Dagger factory that returns a new RxErrorHandlerInstaller from each get() call, while
 * getInstance hands out one factory created lazily the first time the nested holder class loads.
 */
package app.resources2;

import dagger.internal.Factory;

public final class ProviderSingleton implements Factory<RxErrorHandlerInstaller> {
  public static ProviderSingleton getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static RxErrorHandlerInstaller createInstance() {
    return new RxErrorHandlerInstaller();
  }

  @Override
  public RxErrorHandlerInstaller get() {
    return createInstance();
  }

  private static final class SingletonHolder {
    private static final ProviderSingleton INSTANCE = new ProviderSingleton();
  }
}
