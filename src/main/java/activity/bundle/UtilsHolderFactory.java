/*
 * Dagger factory that produces a new UtilsHolder on each get() call, built around the
 * AppPreferences its provider yields.
 */
package activity.bundle;

import com.zennetec.mobilesky.utils.AppPreferences;

public final class UtilsHolderFactory implements dagger.internal.Factory<UtilsHolder> {
    private final javax.inject.Provider<AppPreferences> utilsProvider;

    public UtilsHolderFactory(javax.inject.Provider<AppPreferences> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    public static UtilsHolderFactory create(javax.inject.Provider<AppPreferences> utilsProvider) {
        return new UtilsHolderFactory(utilsProvider);
    }

    /**
     * Skips the provider, so callers that already hold an AppPreferences can build a UtilsHolder
     * directly.
     */
    public static UtilsHolder newInstance(AppPreferences utils) {
        return new UtilsHolder(utils);
    }

    @Override
    public UtilsHolder get() {
        return newInstance(utilsProvider.get());
    }
}
