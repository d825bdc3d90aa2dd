/*
 * Supplies a String obtained from AppModule2.provideUserAgent for a ServiceNowManager fetched from
 * its provider. The module is called afresh on each get(), and a null result throws a
 * NullPointerException.
 */
package app.di3;

import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServerUrlProvider implements Factory<String> {

    private final AppModule2 module;

    private final Provider<ServiceNowManager> settingsProvider;


    public ServerUrlProvider(AppModule2 module,
                             Provider<ServiceNowManager> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }


    public static ServerUrlProvider create(AppModule2 module,
                                           Provider<ServiceNowManager> settingsProvider) {
        return new ServerUrlProvider(module, settingsProvider);
    }


    /**
     * Returns whatever provideUserAgent computes from the settings object.
     */
    public static String provideServerUrl(AppModule2 module, ServiceNowManager settings) {
        return Preconditions.checkNotNullFromProvides(module.provideUserAgent(settings));
    }


    @Override
    public String get() {
        return provideServerUrl(module, settingsProvider.get());
    }

}
