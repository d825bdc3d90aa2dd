package com.zennetec.mobilesky.utils;

import app.accessibility4.HashUtils;
import app.environment.EnvironmentStatusRepository;
import app.environment.BravoTecManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new InstanceIdValidator and resolves three wrappers. The Provider<String> in
 * tokenProvider is passed through unresolved.
 */
public final class DependencyProviderFactory implements Factory<InstanceIdValidator> {
    private final Provider<HashUtils> cacheProvider;
    private final Provider<String> tokenProvider;
    private final Provider<EnvironmentStatusRepository> clientProvider;
    private final Provider<BravoTecManager> settingsProvider;

    /**
     * The parameters keep the names pro3, pro, pro2, pro4, but their order is HashUtils, String,
     * EnvironmentStatusRepository, BravoTecManager.
     */
    public DependencyProviderFactory(
            Provider<HashUtils> pro3, Provider<String> pro,
            Provider<EnvironmentStatusRepository> pro2, Provider<BravoTecManager> pro4) {
        cacheProvider = pro3;
        tokenProvider = pro;
        clientProvider = pro2;
        settingsProvider = pro4;
    }

    public static DependencyProviderFactory create(
            Provider<HashUtils> pro3, Provider<String> pro,
            Provider<EnvironmentStatusRepository> pro2, Provider<BravoTecManager> pro4) {
        return new DependencyProviderFactory(pro3, pro, pro2, pro4);
    }

    public static InstanceIdValidator newInstance(
            HashUtils pro3, Provider<String> pro,
            EnvironmentStatusRepository pro2, BravoTecManager pro4) {
        return new InstanceIdValidator(pro3, pro, pro2, pro4);
    }

    @Override
    public InstanceIdValidator get() {
        // tokenProvider is deliberately not resolved because newInstance takes the wrapper itself.
        return newInstance(cacheProvider.get(), tokenProvider, clientProvider.get(), settingsProvider.get());
    }
}
