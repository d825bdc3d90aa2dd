/*
 * A Dagger factory that builds a new EnvironmentFormViewModel on each get(), resolving the
 * verifier and Resources providers at that moment.
 */
package com.zennetec.mobilesky.ui.environments;

import android.content.res.Resources;

import app.environment.InstanceVerifier;

public final class EnvironmentFormViewModelFactory implements
        dagger.internal.Factory<EnvironmentFormViewModel> {
    private final javax.inject.Provider<InstanceVerifier> repositoryProvider;

    private final javax.inject.Provider<Resources> resourcesProvider;

    public EnvironmentFormViewModelFactory(
            javax.inject.Provider<InstanceVerifier> repositoryProvider,
            javax.inject.Provider<Resources> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public EnvironmentFormViewModel get() {
        return newInstance(repositoryProvider.get(), resourcesProvider.get());
    }

    public static EnvironmentFormViewModelFactory create(
            javax.inject.Provider<InstanceVerifier> repositoryProvider,
            javax.inject.Provider<Resources> resourcesProvider) {
        return new EnvironmentFormViewModelFactory(repositoryProvider, resourcesProvider);
    }

    /**
     * The static path get() uses; it also lets callers build the view model from plain values
     * without providers.
     */
    public static EnvironmentFormViewModel newInstance(InstanceVerifier repository,
            Resources resources) {
        return new EnvironmentFormViewModel(repository, resources);
    }
}
