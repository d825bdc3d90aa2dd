/*
 * Stateless Dagger factory for DateFormatInterceptor. One factory instance is shared through a
 * lazily initialized holder class, but each get() builds a new interceptor.
 */
package api.mobile;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<DateFormatInterceptor> {
  @Override
  public DateFormatInterceptor get() {
    return newInstance();
  }

  public static ServiceFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static DateFormatInterceptor newInstance() {
    return new DateFormatInterceptor();
  }

  private static final class Holder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
