/*
 * Dagger factory that creates a new LinkManager on each get() call. Seven of its providers are
 * resolved at that moment and passed on as instances. The CustomTabsConfig,
 * ServerPropertiesPreferences and EndpointConfigResolver providers are passed unresolved, so
 * LinkManager obtains those values itself when it calls get on them. create and the constructor
 * only store the providers, and no dependency is resolved until get runs.
 */
package com.zennetec.mobilesky.utils;

import app.accessibility4.UrlHostResolver;
import app.auth3.EndpointConfigResolver;
import app.browser2.CustomTabsConfig;
import app.browser2.EmailSender;
import app.browser2.ExternalBrowserOpener;
import app.deeplink.DeepLinkParser;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

public final class PresenterFactory implements Factory<LinkManager> {
    /**
     * Each provider's generic type, not its field name, tells which dependency it supplies;
     * lifecycleProvider, for example, supplies the ExternalBrowserOpener.
     */
    private final Provider<ExternalBrowserOpener> lifecycleProvider;
    private final Provider<EmailSender> settingsProvider;
    private final Provider<DeepLinkHandler> cacheProvider;
    /**
     * Kept as a Provider and handed to LinkManager as it is, so its get is left to LinkManager.
     */
    private final Provider<CustomTabsConfig> clockProvider;
    private final Provider<AppDialogPresenter> configProvider;
    private final Provider<DeepLinkParser> apiProvider;
    private final Provider<UrlHostResolver> sessionProvider;
    private final Provider<IntentFactory> intentFactoryProvider;
    /**
     * Passed on unresolved as well, like clockProvider and networkProvider.
     */
    private final Provider<ServerPropertiesPreferences> preferencesProvider;
    private final Provider<EndpointConfigResolver> networkProvider;

    /**
     * Only stores the providers; none of them is asked for a value here.
     */
    public PresenterFactory(Provider<ExternalBrowserOpener> lifecycleProvider,
                            Provider<EmailSender> settingsProvider,
                            Provider<DeepLinkHandler> cacheProvider,
                            Provider<CustomTabsConfig> clockProvider,
                            Provider<AppDialogPresenter> configProvider,
                            Provider<DeepLinkParser> apiProvider,
                            Provider<UrlHostResolver> sessionProvider,
                            Provider<IntentFactory> intentFactoryProvider,
                            Provider<ServerPropertiesPreferences> preferencesProvider,
                            Provider<EndpointConfigResolver> networkProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Static entry that wraps the providers in a new factory without calling get on any of them.
     */
    public static PresenterFactory create(Provider<ExternalBrowserOpener> lifecycleProvider,
                                          Provider<EmailSender> settingsProvider,
                                          Provider<DeepLinkHandler> cacheProvider,
                                          Provider<CustomTabsConfig> clockProvider,
                                          Provider<AppDialogPresenter> configProvider,
                                          Provider<DeepLinkParser> apiProvider,
                                          Provider<UrlHostResolver> sessionProvider,
                                          Provider<IntentFactory> intentFactoryProvider,
                                          Provider<ServerPropertiesPreferences> preferencesProvider,
                                          Provider<EndpointConfigResolver> networkProvider) {
        return new PresenterFactory(lifecycleProvider, settingsProvider, cacheProvider,
                clockProvider, configProvider, apiProvider, sessionProvider,
                intentFactoryProvider, preferencesProvider, networkProvider);
    }

    /**
     * Builds a LinkManager directly from dependencies the caller has already resolved, plus the
     * three deferred providers, without using this factory's fields; the arguments go to the
     * LinkManager constructor in this order.
     */
    public static LinkManager newInstance(ExternalBrowserOpener lifecycleProvider,
                                          EmailSender settingsProvider,
                                          DeepLinkHandler cacheProvider,
                                          Provider<CustomTabsConfig> clock,
                                          AppDialogPresenter configProvider,
                                          DeepLinkParser apiProvider,
                                          UrlHostResolver sessionProvider,
                                          IntentFactory intentFactoryProvider,
                                          Provider<ServerPropertiesPreferences> preferencesProvider,
                                          Provider<EndpointConfigResolver> networkProvider) {
        return new LinkManager(lifecycleProvider, settingsProvider, cacheProvider,
                clock, configProvider, apiProvider, sessionProvider,
                intentFactoryProvider, preferencesProvider, networkProvider);
    }

    @Override
    public LinkManager get() {
        // Each call resolves the seven eager providers again, so any provider that is not scoped
        // yields fresh instances for every LinkManager built here.
        return newInstance(lifecycleProvider.get(),
                settingsProvider.get(),
                cacheProvider.get(),
                clockProvider,
                configProvider.get(),
                apiProvider.get(),
                sessionProvider.get(),
                intentFactoryProvider.get(),
                preferencesProvider,
                networkProvider);
    }
}
