/*
 * Dagger factory whose provision delegates to NowChartData.instance.createFentelinUseCase.
 * checkNotNullFromProvides turns a null result into a NullPointerException at provision.
 */
package app.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import app.indoormap.fentelin.HandleFentelinLocationActionUseCase;

/**
 * Builds the fentelin location-action use case from the launch start-location use case, which it
 * fetches from its provider on every get().
 */
public final class UseCaseProvider implements Factory<HandleFentelinLocationActionUseCase> {
    private final Provider<HandleLaunchStartLocationSelectionUseCase> dataSourceProvider;

    public UseCaseProvider(Provider<HandleLaunchStartLocationSelectionUseCase> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public HandleFentelinLocationActionUseCase get() {
        return provideUseCase(dataSourceProvider.get());
    }

    public static UseCaseProvider create(Provider<HandleLaunchStartLocationSelectionUseCase> dataSourceProvider) {
        return new UseCaseProvider(dataSourceProvider);
    }

    /**
     * Static form of the provision for callers that already hold the launch use case; get() also
     * routes through it.
     */
    public static HandleFentelinLocationActionUseCase provideUseCase(HandleLaunchStartLocationSelectionUseCase launchUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NowChartData.instance.createFentelinUseCase(launchUseCase));
    }

}
