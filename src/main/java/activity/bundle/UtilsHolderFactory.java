package activity.bundle;

import com.zennetec.mobilesky.utils.AppPreferences;

/**
 * Each get() builds a new UtilsHolder around the AppPreferences fetched at that call.
 */
public final class UtilsHolderFactory implements tt.e<UtilsHolder> {
    private final gv.a<AppPreferences> utilsProvider;

    public UtilsHolderFactory(gv.a<AppPreferences> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    public static UtilsHolderFactory create(gv.a<AppPreferences> utilsProvider) {
        return new UtilsHolderFactory(utilsProvider);
    }

    public static UtilsHolder newInstance(AppPreferences utils) {
        return new UtilsHolder(utils);
    }

    @Override
    public UtilsHolder get() {
        return newInstance(utilsProvider.get());
    }
}
