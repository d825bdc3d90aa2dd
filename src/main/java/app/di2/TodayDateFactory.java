/*
 * Supplies the LocalDate from the module's getToday, calling it on each get rather than caching a
 * date.
 */
package app.di2;

import java.time.LocalDate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TodayDateFactory implements Factory<LocalDate> {
  private final AppModule module;

  /**
   * Stores only the module; no date is read at construction.
   */
  public TodayDateFactory(AppModule module) {
    this.module = module;
  }

  public static TodayDateFactory create(AppModule module) {
    return new TodayDateFactory(module);
  }

  public static LocalDate proxyProvide(AppModule instance) {
    // A null date throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getToday());
  }

  @Override
  public LocalDate get() {
    return proxyProvide(module);
  }
}
