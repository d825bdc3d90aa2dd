package api.mobile;

import com.google.gson.Gson;

/**
 * The interceptor constructor is package-private; each get() here returns a new instance with the
 * Gson from the provider.
 */
public final class ForbiddenInterceptorFactory implements tt.e<ForbiddenResponseInterceptor> {
  private final gv.a<Gson> gsonProvider;

  public ForbiddenInterceptorFactory(gv.a<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ForbiddenInterceptorFactory create(gv.a<Gson> gsonProvider) {
    return new ForbiddenInterceptorFactory(gsonProvider);
  }

  public static ForbiddenResponseInterceptor newInstance(Gson gson) {
    return new ForbiddenResponseInterceptor(gson);
  }

  @Override
  public ForbiddenResponseInterceptor get() {
    return newInstance(gsonProvider.get());
  }
}
