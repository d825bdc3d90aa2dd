/*
 * Builds a reservation template from a custom map template after trying to register its SGV items
 * in the cache.
 */
package app.indoormap.template

import app.sgv.cache.SgvItemCache
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import indoor.fentelin.ReservationTemplateMapper

/**
 * Both fold branches discard the registration Result, so callers receive whatever the mapper's map
 * returns.
 */
class ReservationTemplateConverter(
    sgvItemRepository: SgvItemCache,
    private val reservationTemplateModelFactory: ReservationTemplateMapper,
) : TemplateConverter(sgvItemRepository) {
    // The template is built whether or not the SGV items could be registered.
    fun convertReservation(customMapTemplateModel: CustomMapTemplateModel) =
        convert(customMapTemplateModel).fold(
            onSuccess = { reservationTemplateModelFactory.map(customMapTemplateModel) },
            onFailure = { reservationTemplateModelFactory.map(customMapTemplateModel) },
        )
}
