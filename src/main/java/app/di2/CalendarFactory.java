package app.di2;

import java.util.Calendar;

/**
 * Supplies the Calendar from AppModule.getCalendar; each get() asks the module again.
 */
public final class CalendarFactory implements tt.e<Calendar> {
  private final AppModule module;

  public CalendarFactory(AppModule module) {
    this.module = module;
  }

  public static CalendarFactory create(AppModule module) {
    return new CalendarFactory(module);
  }

  public static Calendar proxyProvide(AppModule instance) {
    return tt.j.f(instance.getCalendar());
  }

  @Override
  public Calendar get() {
    return proxyProvide(module);
  }
}
