package app.di2;

import app.instance.InstanceManager;
import app.session.SessionData;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields SessionData from AppModule.provideSessionData. The InstanceManager is fetched on each
 * get(), never at construction.
 */
public final class SessionDataFactory implements Factory<SessionData> {
  private final AppModule module;

  private final Provider<InstanceManager> provider;

  public SessionDataFactory(AppModule module,
      Provider<InstanceManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SessionData get() {
    return provideSessionData(module, provider.get());
  }

  public static SessionDataFactory create(AppModule module,
      Provider<InstanceManager> provider) {
    return new SessionDataFactory(module, provider);
  }

  /**
   * A static entry for callers that already hold an InstanceManager. Unlike most factories here,
   * the result skips tt.j.f.
   */
  public static SessionData provideSessionData(AppModule instance,
      InstanceManager provider) {
    return instance.provideSessionData(provider);
  }
}
