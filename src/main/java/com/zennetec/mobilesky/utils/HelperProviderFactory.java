/*
 * Builds a DeepLinkHandler as a Dagger Factory, despite the factory's name. get() resolves an
 * OutboxActionAdapter, an AppDialogPresenter and an IntentFactory and passes them to the
 * DeepLinkHandler constructor in that order. Each call creates a new handler.
 */
package com.zennetec.mobilesky.utils;

import linking.OutboxActionAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelperProviderFactory implements Factory<DeepLinkHandler> {
    /**
     * Resolved on every get(); it reaches DeepLinkHandler as its first constructor argument.
     */
    private final Provider<OutboxActionAdapter> mobileAppDeepLinkUtilProvider;
    private final Provider<AppDialogPresenter> linkManagerAlertHandlerProvider;
    private final Provider<IntentFactory> intentFactoryProvider;

    /**
     * Only stores the three providers; nothing is resolved until get().
     */
    public HelperProviderFactory(Provider<OutboxActionAdapter> mobileAppDeepLinkUtilProvider,
                                 Provider<AppDialogPresenter> linkManagerAlertHandlerProvider, Provider<IntentFactory> intentFactoryProvider) {
        this.mobileAppDeepLinkUtilProvider = mobileAppDeepLinkUtilProvider;
        this.linkManagerAlertHandlerProvider = linkManagerAlertHandlerProvider;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static HelperProviderFactory create(Provider<OutboxActionAdapter> mobileAppDeepLinkUtilProvider,
                                               Provider<AppDialogPresenter> linkManagerAlertHandlerProvider, Provider<IntentFactory> intentFactoryProvider) {
        return new HelperProviderFactory(mobileAppDeepLinkUtilProvider, linkManagerAlertHandlerProvider, intentFactoryProvider);
    }

    /**
     * Builds a DeepLinkHandler from objects a caller already has, without going through the
     * providers.
     */
    public static DeepLinkHandler newInstance(OutboxActionAdapter mobileAppDeepLinkUtil,
                                              AppDialogPresenter linkManagerAlertHandler, IntentFactory intentFactory) {
        return new DeepLinkHandler(mobileAppDeepLinkUtil, linkManagerAlertHandler, intentFactory);
    }

    @Override
    public DeepLinkHandler get() {
        // All three argument types differ, so a wrong order here fails to compile.
        return newInstance(this.mobileAppDeepLinkUtilProvider.get(), this.linkManagerAlertHandlerProvider.get(), this.intentFactoryProvider.get());
    }
}
