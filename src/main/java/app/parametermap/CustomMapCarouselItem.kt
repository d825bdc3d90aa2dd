/*
 * Holds one carousel entry: an optional custom map template item and item view, plus whether it is
 * selected.
 */
package app.parametermap

import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView

data class CustomMapCarouselItem(
    var customMapTemplateItem: CustomMapTemplateItem? = null,
    var itemView: ItemView? = null,
    var isSelected: Boolean = false
)
