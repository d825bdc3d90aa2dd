package app.indoormap.network

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import floor.FloorListResponse
import floor.FloorsListRequest

/**
 * The instance's custom map requests that the indoor maps and reservations make: a custom map
 * template, and the floors of a floor reference list.
 */
interface IndoorMapRepository {

    suspend fun getCustomMapTemplateModel(
        input: Input?,
        buttonId: String?,
        parameterData: ParameterData?,
        contextAsJsonElement: JsonElement?,
        allInputs: List<Input>?,
    ): Result<CustomMapTemplateModel>

    suspend fun getFloorsFromReferenceList(request: FloorsListRequest): Result<FloorListResponse>
}
