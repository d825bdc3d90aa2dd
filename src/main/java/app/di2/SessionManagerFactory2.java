/*
 * Factory for CrashReportingLogger that resolves a PreferenceStore on each get() and hands it to
 * AppModule.provideCrashReportingLogger.
 */
package app.di2;

import app.accessibility4.CrashReportingLogger;
import app.preferences.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionManagerFactory2 implements Factory<CrashReportingLogger>
{
    private final AppModule module;
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public SessionManagerFactory2(AppModule module, Provider<PreferenceStore> preferenceStoreProvider)
    {
        this.module = module;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static SessionManagerFactory2 create(AppModule module, Provider<PreferenceStore> preferenceStoreProvider)
    {
        return new SessionManagerFactory2(module, preferenceStoreProvider);
    }

    /**
     * Static entry point usable without a factory instance; checkNotNullFromProvides throws
     * NullPointerException on null, though the module method shown always builds a new logger.
     */
    public static CrashReportingLogger provideCrashReportingLogger(AppModule instance, PreferenceStore preferenceStore)
    {
        CrashReportingLogger logger = instance.provideCrashReportingLogger(preferenceStore);
        return Preconditions.checkNotNullFromProvides(logger);
    }

    @Override
    public CrashReportingLogger get()
    {
        // The preference store is taken from its provider afresh on every call, so each get()
        // yields a new logger.
        return provideCrashReportingLogger(module, preferenceStoreProvider.get());
    }
}
