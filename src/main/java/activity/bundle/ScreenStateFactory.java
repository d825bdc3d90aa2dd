/*
 * Dagger factory for ScreenState that passes the RefreshController on as a provider while
 * resolving the ThemeColorsLiveData up front.
 */
package activity.bundle;

import refresh.RefreshController;
import theme.ThemeColorsLiveData;

public final class ScreenStateFactory implements dagger.internal.Factory<ScreenState> {
    private final javax.inject.Provider<RefreshController> contextProvider;

    private final javax.inject.Provider<ThemeColorsLiveData> parameterScreenDataHelperProvider;

    public ScreenStateFactory(
            javax.inject.Provider<RefreshController> contextProvider,
            javax.inject.Provider<ThemeColorsLiveData> parameterScreenDataHelperProvider) {
        this.contextProvider = contextProvider;
        this.parameterScreenDataHelperProvider = parameterScreenDataHelperProvider;
    }

    public static ScreenStateFactory create(
            javax.inject.Provider<RefreshController> contextProvider,
            javax.inject.Provider<ThemeColorsLiveData> parameterScreenDataHelperProvider) {
        return new ScreenStateFactory(contextProvider, parameterScreenDataHelperProvider);
    }

    /**
     * The first argument stays a provider, so ScreenState decides when, and how often, to ask for
     * a RefreshController.
     */
    public static ScreenState newInstance(
            javax.inject.Provider<RefreshController> context,
            ThemeColorsLiveData parameterScreenDataHelper) {
        return new ScreenState(context, parameterScreenDataHelper);
    }

    @Override
    public ScreenState get() {
        // contextProvider is handed over without being called, so no RefreshController is created
        // while building. Only the theme live data is fetched here.
        return newInstance(contextProvider, parameterScreenDataHelperProvider.get());
    }
}
