/*
 * Stores the views of a custom map template in the SGV item cache, as shared groundwork for the
 * converters and the use case that extend it.
 */
package app.indoormap.template

import app.sgv.button.SgvViewFactory
import app.sgv.cache.SgvItemCache
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

sealed class TemplateConverter(
    private val sgvItemRepository: SgvItemCache,
) {
    /**
     * The checks run in order: root view of the first item view, first item, default provider id;
     * the first one missing decides the failure. A null first item counts as missing. The first
     * item is stored under the default provider id, then each item with a coordinate id is stored
     * under that id, all with the first root view.
     */
    protected fun convert(customMapTemplateModel: CustomMapTemplateModel): Result<Unit> {
        val view =
            customMapTemplateModel.itemViews.firstOrNull()?.rootView
                ?: return Result.failure(ConversionFailure.MissingRootView)
        val item =
            customMapTemplateModel.getItems().firstOrNull() ?: return Result.failure(ConversionFailure.MissingItem)
        val defaultProviderId =
            customMapTemplateModel.defaultProviderId ?: return Result.failure(ConversionFailure.MissingProviderId)
        return sgvItemRepository
            .put(defaultProviderId, view, item, SgvViewFactory.LayoutParamType.MATCH_BOTH)
            .mapCatching {
                customMapTemplateModel.getItems().forEach { item ->
                    item?.coordinateId?.let {
                        // getOrThrow stops the loop at the first failed put, and puts already made
                        // are not undone here.
                        sgvItemRepository.put(it, view, item, SgvViewFactory.LayoutParamType.MATCH_BOTH).getOrThrow()
                    }
                }
            }
    }
}
