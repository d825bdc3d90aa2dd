package activity.bundle;

import refresh.RefreshController;
import theme.ThemeColorsLiveData;

/**
 * Each get() builds a new ScreenState.
 */
public final class ScreenStateFactory implements tt.e<ScreenState> {
    private final gv.a<RefreshController> contextProvider;

    private final gv.a<ThemeColorsLiveData> parameterScreenDataHelperProvider;

    public ScreenStateFactory(
            gv.a<RefreshController> contextProvider,
            gv.a<ThemeColorsLiveData> parameterScreenDataHelperProvider) {
        this.contextProvider = contextProvider;
        this.parameterScreenDataHelperProvider = parameterScreenDataHelperProvider;
    }

    public static ScreenStateFactory create(
            gv.a<RefreshController> contextProvider,
            gv.a<ThemeColorsLiveData> parameterScreenDataHelperProvider) {
        return new ScreenStateFactory(contextProvider, parameterScreenDataHelperProvider);
    }

    public static ScreenState newInstance(
            gv.a<RefreshController> context,
            ThemeColorsLiveData parameterScreenDataHelper) {
        return new ScreenState(context, parameterScreenDataHelper);
    }

    @Override
    public ScreenState get() {
        // The RefreshController provider is passed through unresolved, so ScreenState receives the
        // provider. The theme colors are fetched now.
        return newInstance(contextProvider, parameterScreenDataHelperProvider.get());
    }
}
