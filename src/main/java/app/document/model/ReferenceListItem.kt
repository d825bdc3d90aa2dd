package app.document.model

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.sgv.ItemView

/**
 * Data class to hold an SGV item and its view properties.
 */
data class ReferenceListItem(
    val item: SGVItem,
    val itemView: ItemView,
    val isRestricted: Boolean = false
) {
    /**
     * Keeps only the item's id and display value; view properties and the restricted flag are
     * dropped.
     */
    fun toReferenceListSelection(): ReferenceListSelection {
        return ReferenceListSelection(item.id, item.displayValue)
    }
}
