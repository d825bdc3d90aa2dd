package app.di3;

import android.app.AlarmManager;
import android.content.Context;

public final class AlarmManagerProvider implements tt.e<AlarmManager> {

    private final gv.a<Context> contextProvider;


    public AlarmManagerProvider(gv.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }


    public static AlarmManagerProvider create(gv.a<Context> contextProvider) {
        return new AlarmManagerProvider(contextProvider);
    }


    /**
     * Uses the static AppModule2.provideAlarmManager, so no module instance is held; only the
     * context is fetched per call.
     */
    public static AlarmManager provideAlarmManager(Context context) {
        return tt.j.f(AppModule2.provideAlarmManager(context));
    }


    @Override
    public AlarmManager get() {
        return provideAlarmManager(contextProvider.get());
    }

}
