/*
 * Builds OfflineDatabaseRenamer objects for dependency injection from four providers: a Context, a
 * HashUtils, a ServiceComponent and a PreferenceStore. Each get() call reads the providers in that
 * order and passes the values unchanged to newInstance, which constructs a new renamer every time.
 * create() builds the factory from the same providers, and newInstance serves callers that already
 * hold all four values.
 */
package app.di4;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import app.accessibility4.HashUtils;
import app.servicenow.ServiceComponent;
import app.preferences.PreferenceStore;

public final class ServiceFactory implements Factory<OfflineDatabaseRenamer> {
    private final Provider<Context> contextProvider;

    private final Provider<HashUtils> sessionProvider;

    private final Provider<ServiceComponent> appSettingsProvider;

    private final Provider<PreferenceStore> preferenceProvider;

    public ServiceFactory(Provider<Context> contextProvider, Provider<HashUtils> sessionProvider, Provider<ServiceComponent> appSettingsProvider, Provider<PreferenceStore> preferenceProvider) {

        this.contextProvider = contextProvider;

        this.sessionProvider = sessionProvider;

        this.appSettingsProvider = appSettingsProvider;

        this.preferenceProvider = preferenceProvider;
    }

    public static ServiceFactory create(Provider<Context> contextProvider, Provider<HashUtils> sessionProvider, Provider<ServiceComponent> appSettingsProvider, Provider<PreferenceStore> preferenceProvider) {
        return new ServiceFactory(contextProvider, sessionProvider, appSettingsProvider, preferenceProvider);
    }

    public static OfflineDatabaseRenamer newInstance(Context context, HashUtils session, ServiceComponent appSettings, PreferenceStore preference) {
        return new OfflineDatabaseRenamer(context, session, appSettings, preference);
    }

    @Override
    public OfflineDatabaseRenamer get() {
        // The providers are read again on every call, so each renamer gets whatever the providers
        // return at that moment; this factory caches nothing.
        return newInstance(contextProvider.get(), sessionProvider.get(), appSettingsProvider.get(), preferenceProvider.get());
    }
}
