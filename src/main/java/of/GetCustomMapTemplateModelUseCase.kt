package of

import app.indoormap.network.IndoorMapRepository
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import floor.ReservationData

/**
 * Loads the custom map template of a reservation: the same request ReservableItemsUseCase makes,
 * without turning the template into reservable items.
 */
class GetCustomMapTemplateModelUseCase(
    private val indoorMapRepository: IndoorMapRepository,
) {
    suspend fun execute(reservationData: ReservationData): Result<CustomMapTemplateModel> {
        return indoorMapRepository.getCustomMapTemplateModel(
            input = reservationData.input,
            buttonId = reservationData.templateId,
            parameterData = reservationData.parameterData,
            contextAsJsonElement = reservationData.jsonElement,
            allInputs = reservationData.inputs,
        )
    }
}
