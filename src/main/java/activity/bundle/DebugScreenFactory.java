/*
 * Dagger factory that builds a new DebugScreen from a DebugPreferences and a
 * RestCallHistoryViewModel, both taken from providers held since construction.
 */
package activity.bundle;

import app.injection2.DebugPreferences;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;

public final class DebugScreenFactory implements dagger.internal.Factory<DebugScreen> {
    private final javax.inject.Provider<DebugPreferences> serviceProvider;

    private final javax.inject.Provider<RestCallHistoryViewModel> debugHelperProvider;

    public DebugScreenFactory(
            javax.inject.Provider<DebugPreferences> serviceProvider,
            javax.inject.Provider<RestCallHistoryViewModel> debugHelperProvider) {
        this.serviceProvider = serviceProvider;
        this.debugHelperProvider = debugHelperProvider;
    }

    public static DebugScreenFactory create(
            javax.inject.Provider<DebugPreferences> serviceProvider,
            javax.inject.Provider<RestCallHistoryViewModel> debugHelperProvider) {
        return new DebugScreenFactory(serviceProvider, debugHelperProvider);
    }

    /**
     * Builds straight from values already in hand, for callers that do not go through the
     * providers.
     */
    public static DebugScreen newInstance(
            DebugPreferences service, RestCallHistoryViewModel debugHelper) {
        return new DebugScreen(service, debugHelper);
    }

    @Override
    public DebugScreen get() {
        // Both providers are resolved on every call and a new DebugScreen is constructed, so no
        // instance is cached here even when the providers return shared dependencies.
        return newInstance(serviceProvider.get(), debugHelperProvider.get());
    }
}
