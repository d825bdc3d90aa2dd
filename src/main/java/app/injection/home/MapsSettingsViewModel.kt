/*
 * Turns the settings screen's actions into writes on the accessibility settings source and the map
 * cache, and publishes one State for the screen plus one-off events. Load reads the saved switches
 * and both cache sizes into State.Loaded. Clearing the cache takes two actions: the click only
 * emits the dialog event, and only the confirmation clears and reloads. The switch actions write
 * straight through and do not reload.
 */
package app.injection.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs2.formatByteSize
import app.mapcache.MapCache
import app.settings.AccessibilitySettingsSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import settings.CustomMapItemWrapper.Action
import settings.CustomMapItemWrapper.Event
import settings.CustomMapItemWrapper.State

/**
 * The office map settings: the indoor map's pattern and zoom button switches (the writers that
 * AccessibilitySettingsSource had no caller for) and the cached indoor and custom map data, cleared once confirmed.
 */
class MapsSettingsViewModel(
    private val settings: AccessibilitySettingsSource,
    private val mapCache: MapCache,
) : ViewModel() {
    /**
     * Stays Idle until a load succeeds, and keeps its last value when a later load fails.
     */
    private val state = MutableStateFlow<State>(State.Idle)
    val stateFlow: StateFlow<State> = state
    /**
     * One buffer slot lets tryEmit from the non-suspending onAction hand the event to a busy
     * collector; with no collector the event is dropped.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<Event> = events

    fun onAction(action: Action) {
        when (action) {
            Action.Load -> viewModelScope.launch { load() }
            is Action.SetNotifyEnabled -> settings.setPatternsEnabled(action.enabled)
            is Action.SetEnabled -> settings.setZoomEnabled(action.enabled)
            Action.ClearCacheClicked -> events.tryEmit(Event.ShowAlertDialog)
            // Both caches are cleared before the reload, so the new state shows the smaller size,
            // for example 0 with the has-cache flag false.
            Action.ClearCacheConfirmed -> viewModelScope.launch {
                mapCache.clearIndoorAtlasCache()
                mapCache.clearCustomMapCache()
                load()
            }
        }
    }

    private suspend fun load() {
        // A failed settings read returns before the sizes are read, leaving the state as it was.
        val configuration = settings.loadSettings().getOrNull() ?: return
        // A null size counts as zero: 2048 and null give 2048, flag true; null and null give 0,
        // flag false.
        val size = (mapCache.getIndoorAtlasCacheSize() ?: 0L) + (mapCache.getCustomMapCacheSize() ?: 0L)
        state.value = State.Loaded(size.formatByteSize(), size > 0, configuration.mapPatternsVisible, configuration.zoomButtonsVisible)
    }
}
