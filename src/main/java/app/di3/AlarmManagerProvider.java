/*
 * Looks up an AlarmManager through the static AppModule2.provideAlarmManager, using a Context
 * fetched from its provider on each get(). No module instance is held because the module method is
 * static.
 */
package app.di3;

import android.app.AlarmManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmManagerProvider implements Factory<AlarmManager> {

    private final Provider<Context> contextProvider;


    public AlarmManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }


    public static AlarmManagerProvider create(Provider<Context> contextProvider) {
        return new AlarmManagerProvider(contextProvider);
    }


    /**
     * Throws a NullPointerException if the module yields null.
     */
    public static AlarmManager provideAlarmManager(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule2.provideAlarmManager(context));
    }


    @Override
    public AlarmManager get() {
        return provideAlarmManager(contextProvider.get());
    }

}
