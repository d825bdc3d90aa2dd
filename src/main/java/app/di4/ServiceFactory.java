package app.di4;

import android.content.Context;

import app.accessibility4.HashUtils;
import app.servicenow.ServiceComponent;
import app.preferences.PreferenceStore;

/**
 * Each get() resolves all four providers and returns a new OfflineDatabaseRenamer, so nothing is
 * cached here.
 */
public final class ServiceFactory implements tt.e<OfflineDatabaseRenamer> {
    private final gv.a<Context> contextProvider;

    private final gv.a<HashUtils> sessionProvider;

    private final gv.a<ServiceComponent> appSettingsProvider;

    private final gv.a<PreferenceStore> preferenceProvider;

    public ServiceFactory(gv.a<Context> contextProvider, gv.a<HashUtils> sessionProvider, gv.a<ServiceComponent> appSettingsProvider, gv.a<PreferenceStore> preferenceProvider) {

        this.contextProvider = contextProvider;

        this.sessionProvider = sessionProvider;

        this.appSettingsProvider = appSettingsProvider;

        this.preferenceProvider = preferenceProvider;
    }

    public static ServiceFactory create(gv.a<Context> contextProvider, gv.a<HashUtils> sessionProvider, gv.a<ServiceComponent> appSettingsProvider, gv.a<PreferenceStore> preferenceProvider) {
        return new ServiceFactory(contextProvider, sessionProvider, appSettingsProvider, preferenceProvider);
    }

    /**
     * Arguments are passed on in constructor order, so swapping providers of the same type would
     * go unnoticed.
     */
    public static OfflineDatabaseRenamer newInstance(Context context, HashUtils session, ServiceComponent appSettings, PreferenceStore preference) {
        return new OfflineDatabaseRenamer(context, session, appSettings, preference);
    }

    @Override
    public OfflineDatabaseRenamer get() {
        return newInstance(contextProvider.get(), sessionProvider.get(), appSettingsProvider.get(), preferenceProvider.get());
    }
}
