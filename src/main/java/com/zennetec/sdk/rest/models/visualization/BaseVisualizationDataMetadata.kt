package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonElement

/**
 * The metadata of a visualization's data: how its values are written, its data source's label and
 * its aggregate. Its "type" tells which kind it is (see [CREATOR]).
 */
abstract class BaseVisualizationDataMetadata(
    val format: Format? = null,
    val dataSourceLabel: String? = null,
    val aggregate: Aggregate? = null,
) {
    /** The aggregate of the data, with the type of the aggregated field. */
    data class Aggregate(val fieldType: String? = null)

    /** The kinds of metadata, with the class each is read into. */
    enum class MetadataType(val type: Class<out BaseVisualizationDataMetadata>) {
        CHART(VisualizationDataMetadata::class.java),
        SINGLE_SCORE(SingleScoreDataMetadata::class.java),
    }

    companion object CREATOR {
        /** The kind that the metadata's "type" names: single score for "single_score", a chart otherwise. */
        fun getType(json: JsonElement): MetadataType? {
            if (!json.isJsonObject) return null
            val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            return if (type == "single_score") MetadataType.SINGLE_SCORE else MetadataType.CHART
        }
    }
}
