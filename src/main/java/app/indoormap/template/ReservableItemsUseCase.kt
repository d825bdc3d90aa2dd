/*
 * Fetches a custom map template for a reservation, registers its SGV items in the cache, then
 * resolves the template into reservable items. Any fetch or resolution failure flows through one
 * Result.
 */
package app.indoormap.template

import app.indoormap.network.IndoorMapRepository
import app.sgv.cache.SgvItemCache
import custommap.resolveCustomMapResult
import floor.ReservationData
import reservable.ReservableItemsModel

class ReservableItemsUseCase(
    sgvItemRepository: SgvItemCache,
    private val indoorMapRepository: IndoorMapRepository,
) : TemplateConverter(sgvItemRepository) {
    suspend fun execute(reservationData: ReservationData): Result<ReservableItemsModel> {
        return indoorMapRepository.getCustomMapTemplateModel(
            input = reservationData.input,
            buttonId = reservationData.templateId,
            parameterData = reservationData.parameterData,
            contextAsJsonElement = reservationData.jsonElement,
            allInputs = reservationData.inputs,
        ).mapCatching {
            // Registering the SGV items is best effort; its result does not stop the conversion.
            convert(it)
            // convert returns only Unit, so the fetched template is passed on unchanged to the
            // next step.
            it
        }.mapCatching {
            // A failed resolution is rethrown so that mapCatching turns it into this use case's
            // failure.
            it.resolveCustomMapResult(reservationData).getOrThrow()
        }
    }
}
