package theme

import androidx.lifecycle.LiveData
import app.di.factories.ThemeRepository
import app.inject.SettingsThemeViewHolderBinder
import app.inject.SettingsThemeViewModel
import app.inject.ThemeBinder
import app.inject.ThemeBinderImpl
import app.injection3.PerformanceTrackerFacade
import app.resources2.AppDispatchers
import theme.ThemeColors
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel
import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker
import javax.inject.Provider

/**
 * Plain factory functions: each call builds a new instance and nothing is cached here, so any
 * scoping must come from the caller.
 */
object ThemeModule {

    /**
     * Module provider for [ThemeBinder] that creates a [ThemeBinderImpl] instance.
     * @return The provided [ThemeBinder] instance.
     */
    fun provideSettingsAccessibility(): ThemeBinder = ThemeBinderImpl()

    /**
     * Module provider for [SettingsThemeViewHolderBinder] that creates a
     * [SettingsThemeViewHolderBinder] instance.
     * @param themeColorsLiveData A live data that holds the current theme colors.
     * @param settingsAccessibilityVoiceOver The [ThemeBinder] used to handle accessibility-related logic.
     * @return The provided [SettingsThemeViewHolderBinder] instance.
     */
    fun provideVoiceOverState(
        themeColorsLiveData: LiveData<ThemeColors>,
        settingsAccessibilityVoiceOver: ThemeBinder
    ): SettingsThemeViewHolderBinder {
        // Arguments are positional and must follow the constructor's parameter order.
        return SettingsThemeViewHolderBinder(
            themeColorsLiveData,
            settingsAccessibilityVoiceOver
        )
    }

    /**
     * Module provider for [SettingsThemeViewModel] that creates a [SettingsThemeViewModel] instance.
     * @param themeRepository The [ThemeRepository] used to handle theme-related data operations.
     * @param mainRepository The [RepositoryFacade] used to handle main data operations.
     * @param performanceTraceRepository The [PerformanceTrackerFacade] used to handle performance-related data operations.
     * @param appseeAnalyticsTracker The [AppseeTracker] provider used to handle analytics-related data operations.
     * @param coroutineDispatchers The [AppDispatchers] used to handle coroutine dispatching.
     * @param bottomTabsController The [TabBarViewModel] used to handle bottom tabs-related data operations.
     * @return The provided [SettingsThemeViewModel] instance.
     */
    fun provideThemeController(
        themeRepository: ThemeRepository,
        mainRepository: RepositoryFacade,
        performanceTraceRepository: PerformanceTrackerFacade,
        appseeAnalyticsTracker: Provider<AppseeTracker>,
        coroutineDispatchers: AppDispatchers,
        bottomTabsController: TabBarViewModel
    ): SettingsThemeViewModel {
        // The tracker is passed as a Provider, not an instance, so the view model decides when to
        // obtain it. Arguments are positional, so their order must match the constructor.
        return SettingsThemeViewModel(
            themeRepository,
            mainRepository,
            performanceTraceRepository,
            appseeAnalyticsTracker,
            coroutineDispatchers,
            bottomTabsController
        )
    }
}
