/*
 * Stateless Dagger factory for AcceptLanguageInterceptor. The holder class creates the single
 * factory instance on first use, while each get() or newInstance() returns a new interceptor.
 */
package api.mobile;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<AcceptLanguageInterceptor> {
  @Override
  public AcceptLanguageInterceptor get() {
    return newInstance();
  }

  public static SessionFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static AcceptLanguageInterceptor newInstance() {
    return new AcceptLanguageInterceptor();
  }

  private static final class Holder {
    private static final SessionFactory INSTANCE = new SessionFactory();
  }
}
