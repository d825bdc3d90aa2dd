/*
 * Creates an IntentFactory from a CollectionPolicy and a SettingsProvider, resolving both
 * providers on every get(), so each call returns a new IntentFactory. Since Dagger's Factory is a
 * Provider, an instance can serve where ActionManagerMembersInjector and HelperProviderFactory
 * take a Provider<IntentFactory>.
 */
package com.zennetec.mobilesky.utils;

import app.browser2.CollectionPolicy;
import app.browser2.SettingsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntentFactoryProvider implements Factory<IntentFactory> {
    private final Provider<CollectionPolicy> collectionPolicyProvider;
    /**
     * app.browser2.SettingsProvider, unrelated to the ActionManager field settingsProvider, which
     * holds ThemeColors.
     */
    private final Provider<SettingsProvider> settingsProvider;

    public IntentFactoryProvider(
            Provider<CollectionPolicy> collectionPolicyProvider,
            Provider<SettingsProvider> settingsProvider) {
        this.collectionPolicyProvider = collectionPolicyProvider;
        this.settingsProvider = settingsProvider;
    }

    public static IntentFactoryProvider create(Provider<CollectionPolicy> collectionPolicyProvider,
                                               Provider<SettingsProvider> settingsProvider) {
        return new IntentFactoryProvider(collectionPolicyProvider, settingsProvider);
    }

    public static IntentFactory newInstance(CollectionPolicy collectionPolicy, SettingsProvider settingsProvider) {
        return new IntentFactory(collectionPolicy, settingsProvider);
    }

    @Override
    public IntentFactory get() {
        // Resolves collectionPolicyProvider first, then settingsProvider, in argument order.
        return newInstance(collectionPolicyProvider.get(), settingsProvider.get());
    }
}
