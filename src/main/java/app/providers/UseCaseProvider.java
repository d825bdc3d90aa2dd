package app.providers;

import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase;
import app.indoormap.fentelin.HandleFentelinLocationActionUseCase;

/**
 * Builds the fentelin location-action use case from the launch start-location use case, which it
 * fetches from its provider on every get().
 */
public final class UseCaseProvider implements tt.e<HandleFentelinLocationActionUseCase> {
    private final gv.a<HandleLaunchStartLocationSelectionUseCase> dataSourceProvider;

    public UseCaseProvider(gv.a<HandleLaunchStartLocationSelectionUseCase> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public HandleFentelinLocationActionUseCase get() {
        return provideUseCase(dataSourceProvider.get());
    }

    public static UseCaseProvider create(gv.a<HandleLaunchStartLocationSelectionUseCase> dataSourceProvider) {
        return new UseCaseProvider(dataSourceProvider);
    }

    /**
     * Static path for callers that already hold the launch use case.
     */
    public static HandleFentelinLocationActionUseCase provideUseCase(HandleLaunchStartLocationSelectionUseCase launchUseCase) {
        return tt.j.f(NowChartData.instance.createFentelinUseCase(launchUseCase));
    }

}
