package app.di2;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates instance of the provider of class AlarmManager.
 */
public final class AlarmManagerFactory implements Factory<AlarmManager> {
    /**
     * Instance of Context.
     */
    private final Provider<Context> contextProvider;

    /**
     * AlarmManagerFactory Constructor.
     *
     * @param contextProvider (Provider<Context>)
     */
    public AlarmManagerFactory(Provider<Context> contextProvider) {
        // Holds the context provider only. The context is fetched in get().
        this.contextProvider = contextProvider;
    }

    /**
     * This method creates the instance of AlarmManagerFactory.
     *
     * @param contextProvider (Provider<Context>)
     * @return AlarmManagerFactory.
     */
    public static AlarmManagerFactory create(Provider<Context> contextProvider) {
        return new AlarmManagerFactory(contextProvider);
    }

    /**
     * This method gets an instance of AlarmManager.
     *
     * @param context (Context)
     * @return AlarmManager.
     */
    public static AlarmManager provide(Context context) {
        // AppModule.getAlarmManager is static, so no module instance is needed. The result
        // passes through j.f.
        return Preconditions.checkNotNullFromProvides(AppModule.getAlarmManager(context));
    }

    /**
     * This method gets an instance of AlarmManager.
     *
     * @return AlarmManager.
     */
    @Override
    public AlarmManager get() {
        // The context is fetched on each call and the AlarmManager is looked up again. Nothing is
        // cached.
        return provide(contextProvider.get());
    }
}
