package app.di2;

import app.instance.InstanceManager;

import java.util.TimeZone;

/**
 * Yields the TimeZone from AppModule.getDefaultTimeZone. The InstanceManager is read at get()
 * time, not captured at construction.
 */
public final class TimeZoneFactory implements tt.e<TimeZone> {
  private final AppModule module;

  private final gv.a<InstanceManager> contextProvider;

  public TimeZoneFactory(AppModule module, gv.a<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeZone get() {
    return provideTimeZone(module, contextProvider.get());
  }

  public static TimeZoneFactory create(AppModule module,
      gv.a<InstanceManager> contextProvider) {
    return new TimeZoneFactory(module, contextProvider);
  }

  /**
   * tt.j.f is applied before the TimeZone is returned.
   */
  public static TimeZone provideTimeZone(AppModule instance, InstanceManager context) {
    return tt.j.f(instance.getDefaultTimeZone(context));
  }
}
