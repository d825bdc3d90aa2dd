package app.inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.factories.ThemeRepository
import app.injection3.PerformanceTrackerFacade
import app.resources2.AppDispatchers
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel
import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The theme settings screen: lists the variants of the instance's theme and applies the one the
 * user picks. While a variant is applied the state is Idle (the screen blocks with a progress
 * dialog); a failed change gives Loading (dialog closed) and the error effect.
 */
class SettingsThemeViewModel(
    private val themeRepository: ThemeRepository,
    private val mainRepository: RepositoryFacade,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val appseeAnalyticsTracker: Provider<AppseeTracker>,
    private val coroutineDispatchers: AppDispatchers,
    private val bottomTabsController: TabBarViewModel
) : ViewModel() {

    private val state = MutableStateFlow<ThemeUiModel.State2>(ThemeUiModel.State2.Loading)
    private val effects = MutableSharedFlow<ThemeUiModel.Effect>(extraBufferCapacity = 1)

    fun stateFlow(): StateFlow<ThemeUiModel.State2> = state

    fun effectFlow(): SharedFlow<ThemeUiModel.Effect> = effects

    fun onAction(action: ThemeUiModel.Action) {
        when (action) {
            is ThemeUiModel.Action.Init -> {
                appseeAnalyticsTracker.get().trackThemeSettingsOpen()
                state.value = ThemeUiModel.State2.Ready(action.variants)
            }
            is ThemeUiModel.Action.UserAction.VariantSelected -> selectVariant(action)
        }
    }

    private fun selectVariant(action: ThemeUiModel.Action.UserAction.VariantSelected) {
        appseeAnalyticsTracker.get().trackThemeOptionTap(action.variant.name.orEmpty())
        state.value = ThemeUiModel.State2.Idle
        viewModelScope.launch {
            themeRepository.changeVariant(action.variant)
                .onSuccess {
                    // The tabs are rebuilt so that their screens take the new colours.
                    bottomTabsController.refreshAllTabs()
                    state.value = ThemeUiModel.State2.Ready(themeRepository.variantsProvider.get())
                }
                .onFailure {
                    state.value = ThemeUiModel.State2.Loading
                    effects.emit(ThemeUiModel.Effect.NoEffect)
                }
        }
    }
}
