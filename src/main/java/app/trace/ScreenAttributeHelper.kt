/*
 * Turns screen template identifiers into readable screen-type labels and into ScreenTrace values,
 * and builds the screen attribute map for a document. documentAttributes passes its type through
 * toScreenTypeName. resolveScreenType is a separate lookup, and its result can be paired with such
 * a map.
 */
package app.trace

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import java.util.UUID

class ScreenAttributeHelper {
    companion object {
        /**
         * Several templates collapse to one label: Template-Cells and Template-Form both give
         * Record. An unrecognized identifier, including an empty one, is returned unchanged.
         */
        fun toScreenTypeName(screenType: String): String {
            return when (screenType) {
                "Template-Browser" -> "Mobile Web"
                "Template-Redirections" -> "Record"
                "Template-Map" -> "Map"
                "Template-Custom-Map" -> "Custom Map"
                "Template-Calendar" -> "Calendar"
                "Template-MasterDetail" -> "List"
                "Template-Cells" -> "Record"
                "Template-Chart" -> "Chart"
                "Template-Form" -> "Record"
                "Template-List" -> "List"
                "Template-Activity-Stream" -> "Record"
                "Template-Parameter" -> "Input Form"
                else -> {
                    screenType
                }
            }
        }

        fun createRandomId(): String {
            return UUID.randomUUID().toString()
        }

        /**
         * A null document gives an empty map. Otherwise all three screen keys are present, and
         * null fields become empty strings; a type of Template-MasterDetail becomes List.
         */
        fun documentAttributes(documentMetadata: DocumentMetadata?): Map<AttributeKey, String> {
            if (documentMetadata == null) {
                return emptyMap()
            }

            return mapOf(
                AttributeKey.ScreenName to (documentMetadata.name ?: ""),
                AttributeKey.ScreenId to (documentMetadata.id ?: ""),
                AttributeKey.ScreenType to toScreenTypeName(documentMetadata.type ?: "")
            )
        }

        /**
         * Covers fewer templates than toScreenTypeName. Template-Redirections, Template-Cells and
         * Template-Activity-Stream have labels there but resolve to null here, as does any unknown
         * identifier.
         */
        fun resolveScreenType(screenType: String): ScreenTrace? {
            return when (screenType) {
                "Template-Browser" -> ScreenTrace.MobileWebScreenLoad
                "Template-Map" -> ScreenTrace.MapScreenLoad
                "Template-Custom-Map" -> ScreenTrace.CustomMapScreenLoad
                "Template-Calendar" -> ScreenTrace.CalendarScreenLoad
                "Template-MasterDetail" -> ScreenTrace.ListScreenLoad
                "Template-Chart" -> ScreenTrace.ChartScreenLoad
                "Template-Form" -> ScreenTrace.RecordScreenLoad
                "Template-List" -> ScreenTrace.ListScreenLoad
                "Template-Parameter" -> ScreenTrace.InputFormScreenLoad
                else -> null
            }
        }
    }
}
