/*
 * Dagger factory that keeps only the module and provider, caching no TimeZone, so every get() asks
 * the module again with the current manager.
 */
package app.di2;

import app.servicenow.ServiceNowManager;

import java.util.TimeZone;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the TimeZone from AppModule.getDefaultTimeZone. The ServiceNowManager is read at get()
 * time, not captured at construction.
 */
public final class TimeZoneFactory implements Factory<TimeZone> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public TimeZoneFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeZone get() {
    return provideTimeZone(module, contextProvider.get());
  }

  public static TimeZoneFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new TimeZoneFactory(module, contextProvider);
  }

  public static TimeZone provideTimeZone(AppModule instance, ServiceNowManager context) {
    // A null TimeZone from getDefaultTimeZone throws NullPointerException here. The static form
    // lets a caller that holds a manager skip the provider.
    return Preconditions.checkNotNullFromProvides(instance.getDefaultTimeZone(context));
  }
}
