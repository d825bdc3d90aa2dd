package app.indoormap.editstartlocation

import app.indoormap.IndoorMapRepository
import app.mvi.StateMachine
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.IndoorMapTemplateSettings
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationViewModel.ViewState
import kotlinx.coroutines.CoroutineScope as m0_2

interface EditStartLocationContract : StateMachine<ViewState, EditStartLocationState> {

    /**
     * Both getters return nullable types, so callers must handle null instead of assuming
     * initialize has supplied a repository and template.
     */
    fun getLocation(): IndoorMapRepository?
    fun getTemplate(): IndoorMapTemplateSettings?
    fun initialize(scope: m0_2, indoorMapRepository: IndoorMapRepository, template: IndoorMapTemplateSettings)
}
