/*
 * Supplies a Date from AppModule2.provideCurrentDate. It needs only the module, asks it again on
 * every get and rejects null.
 */
package app.di3;

import java.util.Date;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DateFactory implements Factory<Date> {

    private final AppModule2 module;

    public DateFactory(AppModule2 module) {
        this.module = module;
    }

    @Override
    public Date get() {
        return provideDate(module);
    }

    public static DateFactory create(AppModule2 module) {
        return new DateFactory(module);
    }

    public static Date provideDate(AppModule2 instance) {
        return Preconditions.checkNotNull(instance.provideCurrentDate());
    }
}
