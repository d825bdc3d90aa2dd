/*
 * Hands out the Calendar returned by the module's getCalendar, asked for anew on each get and
 * rejected with NullPointerException if null.
 */
package app.di2;

import java.util.Calendar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarFactory implements Factory<Calendar> {
  private final AppModule module;

  public CalendarFactory(AppModule module) {
    this.module = module;
  }

  public static CalendarFactory create(AppModule module) {
    return new CalendarFactory(module);
  }

  public static Calendar proxyProvide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCalendar());
  }

  @Override
  public Calendar get() {
    // Whether each call yields a fresh Calendar depends on getCalendar.
    return proxyProvide(module);
  }
}
