package app.injection3;

import app.servicenow.RestClient;

import tt.e;

public final class SessionFactory implements e<DebugDrawerRepository> {
  private final gv.a<RestClient> restClientProvider;
  private final gv.a<Boolean> flagProvider;

  public SessionFactory(gv.a<RestClient> restClientProvider, gv.a<Boolean> flagProvider) {
    this.restClientProvider = restClientProvider;
    this.flagProvider = flagProvider;
  }

  public static SessionFactory create(gv.a<RestClient> restClientProvider, gv.a<Boolean> flagProvider) {
    return new SessionFactory(restClientProvider, flagProvider);
  }

  public static DebugDrawerRepository newInstance(gv.a<RestClient> restClientProvider, gv.a<Boolean> flagProvider) {
    return new DebugDrawerRepository(restClientProvider, flagProvider);
  }

  @Override // tt.e, gv.a
  public DebugDrawerRepository get() {
    // The providers themselves are passed on, not values taken from them, so neither RestClient
    // nor the flag is resolved when the repository is built.
    return newInstance(restClientProvider, flagProvider);
  }
}
