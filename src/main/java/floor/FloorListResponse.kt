/*
 * Turns a parameter reference list response into a list of floor items by flattening the items of
 * every template group and keeping those with a non-empty display value. Two responses are equal
 * when their floor lists hold equal items in the same order.
 */
package floor

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse

class FloorListResponse(val floors: List<FloorItem>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is FloorListResponse -> this.floors == other.floors
            else -> false
        }
    }

    override fun hashCode(): Int = floors.hashCode()
    override fun toString() = "FloorListResponse(floors=$floors)"

    companion object FloorListFactory {
        /**
         * Any null link in the chain from document to groups gives an empty list rather than null.
         * For group items with display values "A", "" and null, only the "A" item survives, and
         * each surviving item must carry a non-null id or the !! throws.
         */
        fun ParameterReferenceListResponse.fromParameterReferences() =
            FloorListResponse(
                this
                    .document
                    ?.content
                    ?.template
                    ?.groups
                    ?.map(SGVGroup<SGVItem>::items)
                    ?.flatMap { sgvItems: List<SGVItem> ->
                        sgvItems.filterNot { sgvItem: SGVItem ->
                            sgvItem.displayValue.isNullOrEmpty()
                        }
                    }
                    ?.mapNotNull { sgvItem: SGVItem ->
                        sgvItem.displayValue?.let { displayValue: String ->
                            FloorItem(
                                sgvItem.id!!,
                                displayValue
                            )
                        }
                    }
                    ?: listOf(),
            )
    }
}
