package usecase

import app.indoormap.template.ReservationTemplateConverter
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import custommap.resolveCustomMapResult
import floor.ReservationData
import reservable.ReservableItemsModel

/** What the reservation map opens with: the template's reservation model and the reservable items of its floor. */
data class InitialMapInitModels(
    val templateModel: IndoorMapTemplateModel.ReservationTemplateModel,
    val reservableItemsModel: ReservableItemsModel,
)

/**
 * Turns the form's custom map template into the reservation map's models. A template that lacks a
 * field the reservation model needs fails with the mapper's TemplateError.
 */
class CreateInitialMapInitModelsUseCase(
    private val convertLegacyModelToReservationModelUseCase: ReservationTemplateConverter,
) {
    fun execute(
        customMapTemplateModel: CustomMapTemplateModel,
        reservationData: ReservationData,
    ): Result<InitialMapInitModels> =
        convertLegacyModelToReservationModelUseCase.convertReservation(customMapTemplateModel).mapCatching {
            InitialMapInitModels(it, customMapTemplateModel.resolveCustomMapResult(reservationData).getOrThrow())
        }
}
