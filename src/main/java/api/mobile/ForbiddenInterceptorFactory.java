/*
 * Dagger factory for ForbiddenResponseInterceptor; the Gson it receives is what the interceptor
 * uses to parse 403 response bodies.
 */
package api.mobile;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForbiddenInterceptorFactory implements Factory<ForbiddenResponseInterceptor> {
  private final Provider<Gson> gsonProvider;

  public ForbiddenInterceptorFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ForbiddenInterceptorFactory create(Provider<Gson> gsonProvider) {
    return new ForbiddenInterceptorFactory(gsonProvider);
  }

  /**
   * Public route to the interceptor's package-private constructor for code outside this package.
   */
  public static ForbiddenResponseInterceptor newInstance(Gson gson) {
    return new ForbiddenResponseInterceptor(gson);
  }

  @Override
  public ForbiddenResponseInterceptor get() {
    return newInstance(gsonProvider.get());
  }
}
