/*
 * Dagger members injector for FavoritesFragment that receives nine providers through its
 * constructor. injectMembers sets the DaggerFragment base class's AndroidInjector first and then
 * fills eight fragment fields. Six of them get instances resolved at injection time. The other
 * two, analytics and theme colors, receive the providers themselves, so the fragment fetches those
 * values when it needs them. The static inject methods each write one field and can be called
 * individually.
 */
package favorites;

import androidx.lifecycle.LiveData;
import dagger.android.DispatchingAndroidInjector;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.environment.EnvironmentManagementLauncherOwner;

import app.injection3.PerformanceTrackerFacade;

import app.resources2.OfflineModeController;

import theme.ThemeColors;

public final class LegalViewModelMembersInjector implements dagger.MembersInjector<FavoritesFragment> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    /**
     * Never resolved by this class; the fragment receives the provider and calls get itself.
     */
    private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;
    private final javax.inject.Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider;
    /**
     * LiveData of theme colors, resolved once and kept in themeColorsLiveData, distinct from the
     * themeColors provider field.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    /**
     * Handed over intact, so the fragment's themeColors field is a provider and each read may
     * return a new value.
     */
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;
    private final javax.inject.Provider<EnvironmentManagementLauncherOwner> environmentManagementLauncherProvider;
    private final javax.inject.Provider<OfflineModeController> offlineModeTrackerProvider;
    private final javax.inject.Provider<FavoritesAnalyticsTracker> favoritesAdapterTrackerProvider;

    /**
     * Only stores the providers; none is called until injectMembers.
     */
    public LegalViewModelMembersInjector(
            javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            javax.inject.Provider<AnalyticsEventTracker> analyticsProvider,
            javax.inject.Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
            javax.inject.Provider<ThemeColors> themeColorsProvider,
            javax.inject.Provider<EnvironmentManagementLauncherOwner> environmentManagementLauncherProvider,
            javax.inject.Provider<OfflineModeController> offlineModeTrackerProvider,
            javax.inject.Provider<FavoritesAnalyticsTracker> favoritesAdapterTrackerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.environmentManagementLauncherProvider = environmentManagementLauncherProvider;
        this.offlineModeTrackerProvider = offlineModeTrackerProvider;
        this.favoritesAdapterTrackerProvider = favoritesAdapterTrackerProvider;
    }

    @Override
    public void injectMembers(FavoritesFragment instance) {
        // The base class's AndroidInjector is set first, and then the fragment's own fields.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // Passes the provider itself, not a tracker, matching the provider-typed analyticsProvider
        // field.
        injectAnalyticsProvider(instance, analyticsProvider);
        injectSettings(instance, performanceTraceRepositoryProvider.get());
        injectState(instance, themeColorsLiveDataProvider.get());
        // Passed as a provider, unlike the LiveData set just above, which is resolved.
        injectStateProvider(instance, themeColorsProvider);
        injectDialogHelper(instance, environmentManagementLauncherProvider.get());
        injectSession(instance, offlineModeTrackerProvider.get());
        injectLauncher(instance, favoritesAdapterTrackerProvider.get());
    }

    public static void injectAnalyticsProvider(FavoritesFragment instance,
                                               javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
        // Stores the provider; no tracker is created until the fragment asks for one.
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectDialogHelper(FavoritesFragment instance,
                                          EnvironmentManagementLauncherOwner environmentManagementLauncher) {
        // Stores a resolved EnvironmentManagementLauncherOwner instance into the field named
        // environmentManagementLauncherProvider.
        instance.environmentManagementLauncherProvider = environmentManagementLauncher;
    }

    public static void injectLauncher(FavoritesFragment instance,
                                      FavoritesAnalyticsTracker favoritesAdapterTracker) {
        // Assigns the resolved FavoritesAnalyticsTracker to favoritesAdapterTracker.
        instance.favoritesAdapterTracker = favoritesAdapterTracker;
    }

    public static void injectSession(FavoritesFragment instance,
                                     OfflineModeController offlineModeTracker) {
        // Assigns the resolved OfflineModeController to offlineModeTracker.
        instance.offlineModeTracker = offlineModeTracker;
    }

    public static void injectSettings(FavoritesFragment instance,
                                      PerformanceTrackerFacade performanceTraceRepository) {
        // Assigns the resolved PerformanceTrackerFacade to performanceTraceRepository.
        instance.performanceTraceRepository = performanceTraceRepository;
    }

    public static void injectStateProvider(FavoritesFragment instance,
                                           javax.inject.Provider<ThemeColors> themeColors) {
        // The field receives a Provider of ThemeColors, so each get on it asks the binding again.
        instance.themeColors = themeColors;
    }

    public static void injectState(FavoritesFragment instance,
                                   LiveData<ThemeColors> themeColorsLiveData) {
        // Assigns the LiveData fetched at injection time; it is stored as given without being
        // observed.
        instance.themeColorsLiveData = themeColorsLiveData;
    }

    public static void injectViewModelFactory(FavoritesFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // Assigns the ViewModelProvider.Factory the fragment uses to obtain its view models.
        instance.viewModelFactory = viewModelFactory;
    }
}
