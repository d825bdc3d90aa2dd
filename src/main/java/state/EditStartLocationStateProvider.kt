package state

import app.indoormap.editstartlocation.EditStartLocationState
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.IndoorMapTemplateSettings

/** The start location editor's template and state, as its use cases read and change them. */
interface EditStartLocationStateProvider {
    fun getTemplate(): IndoorMapTemplateSettings

    suspend fun handleStateChange(event: EditStartLocationState)
}
