package favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.environment.EnvironmentManagementLauncherOwner;

import app.injection3.PerformanceTrackerFacade;

import app.resources2.OfflineModeController;

import theme.ThemeColors;

/**
 * Static setters for FavoritesFragment fields. Method names do not follow the fields, so go by
 * parameter type. injectDialogHelper sets environmentManagementLauncher, injectLauncher sets
 * favoritesAdapterTracker, injectSession sets offlineModeTracker and injectSettings sets
 * performanceTraceRepository.
 */
public final class LegalViewModelMembersInjector implements dagger.MembersInjector<FavoritesFragment> {
    /**
     * Stores the handle unresolved. injectStateProvider does the same for themeColors.
     */
    public static void injectAnalyticsProvider(FavoritesFragment instance,
                                               javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectDialogHelper(FavoritesFragment instance,
                                          EnvironmentManagementLauncherOwner environmentManagementLauncher) {
        instance.environmentManagementLauncher = environmentManagementLauncher;
    }

    public static void injectLauncher(FavoritesFragment instance,
                                      FavoritesAnalyticsTracker favoritesAdapterTracker) {
        instance.favoritesAdapterTracker = favoritesAdapterTracker;
    }

    public static void injectSession(FavoritesFragment instance,
                                     OfflineModeController offlineModeTracker) {
        instance.offlineModeTracker = offlineModeTracker;
    }

    public static void injectSettings(FavoritesFragment instance,
                                      PerformanceTrackerFacade performanceTraceRepository) {
        instance.performanceTraceRepository = performanceTraceRepository;
    }

    public static void injectStateProvider(FavoritesFragment instance,
                                           javax.inject.Provider<ThemeColors> themeColors) {
        instance.themeColors = themeColors;
    }

    public static void injectState(FavoritesFragment instance,
                                   LiveData<ThemeColors> themeColorsLiveData) {
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    /**
     * Takes a plain ViewModelProvider.Factory, unlike LegalFragment, which is given a
     * ViewModelFactory2.
     */
    public static void injectViewModelFactory(FavoritesFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
