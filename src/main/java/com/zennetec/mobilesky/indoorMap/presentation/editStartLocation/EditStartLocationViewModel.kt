/*
 * Holds the editor's map repository and template, which initialize sets. initialize shows Ready at
 * once and then loads the template on the map in the caller's scope, and a failed load turns the
 * state into Error. onAction runs each map tap or permission action in viewModelScope through one
 * of the two use cases. The use case writes any result into the side-effect flow that the fragment
 * collects.
 */
package com.zennetec.mobilesky.indoorMap.presentation.editStartLocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.indoormap.IndoorMapRepository
import app.indoormap.editstartlocation.EditStartLocationContract
import app.indoormap.editstartlocation.EditStartLocationState
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.IndoorMapTemplateSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.EditStartLocationStateProvider
import useCase.HandleEditScreenPermissionActionUseCase
import useCase.HandleEditStartLocationMapClickUseCase

/**
 * The start location editor: its map (an IndoorMapRepository) and template, given by initialize, which opens the map on
 * the template; a tap on the map gives the picked start as a LocationSelected side effect.
 */
class EditStartLocationViewModel(
    private val mapClickUseCase: HandleEditStartLocationMapClickUseCase,
    private val permissionActionUseCase: HandleEditScreenPermissionActionUseCase,
) : ViewModel(), EditStartLocationContract, EditStartLocationStateProvider {
    sealed class ViewState {
        object Loading : ViewState()
        data class Ready(val template: IndoorMapTemplateSettings) : ViewState()
        data class Error(val exception: Throwable) : ViewState()
    }

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    override val state: StateFlow<ViewState> = mutableState
    /**
     * There is no replay, so an effect emitted while nothing collects is dropped. One effect can
     * wait for a slow collector before emit suspends.
     */
    private val mutableSideEffects = MutableSharedFlow<EditStartLocationContract.SideEffect>(extraBufferCapacity = 1)
    val sideEffects: SharedFlow<EditStartLocationContract.SideEffect> = mutableSideEffects
    private var indoorMapRepository: IndoorMapRepository? = null
    private var template: IndoorMapTemplateSettings? = null

    override fun getLocation(): IndoorMapRepository? = indoorMapRepository

    /**
     * Throws IllegalStateException if it is called before initialize.
     */
    override fun getTemplate(): IndoorMapTemplateSettings = checkNotNull(template)

    /**
     * Ready is set before the load ends, so the map shows while it loads. A later failure replaces
     * Ready with Error through handleStateChange.
     */
    override fun initialize(scope: CoroutineScope, indoorMapRepository: IndoorMapRepository, template: IndoorMapTemplateSettings) {
        this.indoorMapRepository = indoorMapRepository
        this.template = template
        mutableState.value = ViewState.Ready(template)
        scope.launch {
            indoorMapRepository.loadTemplate(scope, template)
                .onFailure { handleStateChange(EditStartLocationState.InitializationFailure(it)) }
        }
    }

    /**
     * ShowProvidedLocationOnMap does nothing until initialize has set the repository.
     */
    override suspend fun handleStateChange(event: EditStartLocationState) {
        when (event) {
            is EditStartLocationState.ShowProvidedLocationOnMap ->
                indoorMapRepository?.startLocationUpdates(event.locationProviderType, event.coroutineScope)
            is EditStartLocationState.InitializationFailure -> mutableState.value = ViewState.Error(event.exception)
        }
    }

    /**
     * A MapClicked that arrives before initialize is ignored, because the repository is still
     * null.
     */
    fun onAction(action: EditStartLocationContract.Action) {
        viewModelScope.launch {
            when (action) {
                is EditStartLocationContract.Action.MapClicked ->
                    indoorMapRepository?.let { mapClickUseCase.emitLocation(it, mutableSideEffects, action.coordinate) }
                is EditStartLocationContract.Action.PermissionAction ->
                    permissionActionUseCase.handleAction(mutableSideEffects, action, viewModelScope, this@EditStartLocationViewModel)
            }
        }
    }
}
