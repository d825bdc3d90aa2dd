package com.zennetec.mobilesky.utils;

import app.browser2.CollectionPolicy;
import app.browser2.SettingsProvider;
import dagger.internal.Factory;
import gv.a;

/**
 * Both wrappers are resolved on each get(), so every call returns a new IntentFactory.
 */
public final class IntentFactoryProvider implements Factory<IntentFactory> {
    private final a<CollectionPolicy> collectionPolicyProvider;
    private final a<SettingsProvider> settingsProvider;

    public IntentFactoryProvider(
            a<CollectionPolicy> collectionPolicyProvider,
            a<SettingsProvider> settingsProvider) {
        this.collectionPolicyProvider = collectionPolicyProvider;
        this.settingsProvider = settingsProvider;
    }

    public static IntentFactoryProvider create(a<CollectionPolicy> collectionPolicyProvider,
                                               a<SettingsProvider> settingsProvider) {
        return new IntentFactoryProvider(collectionPolicyProvider, settingsProvider);
    }

    public static IntentFactory newInstance(CollectionPolicy collectionPolicy, SettingsProvider settingsProvider) {
        return new IntentFactory(collectionPolicy, settingsProvider);
    }

    @Override
    public IntentFactory get() {
        return newInstance(collectionPolicyProvider.get(), settingsProvider.get());
    }
}
