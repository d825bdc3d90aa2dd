package com.zennetec.mobilesky.utils;

import app.accessibility4.HashUtils;
import app.environment.EnvironmentStatusRepository;
import app.environment.BravoTecManager;
import dagger.internal.Factory;
import gv.a;

/**
 * Each get() builds a new InstanceIdValidator and resolves three wrappers. The a<String> in
 * tokenProvider is passed through unresolved.
 */
public final class DependencyProviderFactory implements Factory<InstanceIdValidator> {
    private final a<HashUtils> cacheProvider;
    private final a<String> tokenProvider;
    private final a<EnvironmentStatusRepository> clientProvider;
    private final a<BravoTecManager> settingsProvider;

    /**
     * The parameters keep the names pro3, pro, pro2, pro4, but their order is HashUtils, String,
     * EnvironmentStatusRepository, BravoTecManager.
     */
    public DependencyProviderFactory(
            a<HashUtils> pro3, a<String> pro,
            a<EnvironmentStatusRepository> pro2, a<BravoTecManager> pro4) {
        cacheProvider = pro3;
        tokenProvider = pro;
        clientProvider = pro2;
        settingsProvider = pro4;
    }

    public static DependencyProviderFactory create(
            a<HashUtils> pro3, a<String> pro,
            a<EnvironmentStatusRepository> pro2, a<BravoTecManager> pro4) {
        return new DependencyProviderFactory(pro3, pro, pro2, pro4);
    }

    public static InstanceIdValidator newInstance(
            HashUtils pro3, a<String> pro,
            EnvironmentStatusRepository pro2, BravoTecManager pro4) {
        return new InstanceIdValidator(pro3, pro, pro2, pro4);
    }

    @Override
    public InstanceIdValidator get() {
        // tokenProvider is deliberately not resolved because newInstance takes the wrapper itself.
        return newInstance(cacheProvider.get(), tokenProvider, clientProvider.get(), settingsProvider.get());
    }
}
