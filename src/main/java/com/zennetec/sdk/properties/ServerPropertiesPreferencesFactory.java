package com.zennetec.sdk.properties;

import app.servicenow.RestClient;
import app.storage.EnvironmentPreferencesProvider;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The ServerPropertiesPreferences constructor is package-private, so the session graph
 * (app.di3.ComponentFactory) obtains the store through this factory.
 */
public final class ServerPropertiesPreferencesFactory {

    public static ServerPropertiesPreferences newInstance(EnvironmentPreferencesProvider preferencesProvider,
            Subject<ServerPropertiesPreferences.ChangedKeys> propertiesEmitter, RestClient serverApi, String appName) {
        return new ServerPropertiesPreferences(preferencesProvider, propertiesEmitter, serverApi, appName);
    }
}
