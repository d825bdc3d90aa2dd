package app.parametermap

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.sgv.ItemView

/**
 * equals and hashCode include isSelected, so toggling it changes how the item compares and hashes.
 */
data class CustomMapCarouselItem(
    var customMapTemplateItem: CustomMapTemplateModel.Item? = null,
    var itemView: ItemView? = null,
    var isSelected: Boolean = false
)
