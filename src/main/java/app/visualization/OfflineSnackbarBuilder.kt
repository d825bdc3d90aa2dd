package app.visualization

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue

/**
 * Helpers for document requests: reads the document context that screens pass around as text.
 */
class OfflineSnackbarBuilder {
    /** The document context as a JSON object; null when it is missing or not a JSON object. */
    fun m(documentContext: String?): JsonObject? {
        if (documentContext == null) return null
        return try {
            JsonParser.parseString(documentContext).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * The params as the server takes them: each one's id and value, a list filter's with its
     * categories and sort order. Null gives an empty list.
     */
    fun convertToServerParams(params: List<ParamValue<*>>?): List<ServerParamValue<*>> =
        params?.map {
            ServerParamValue(it.getId(), it.getValue()).apply {
                categoryIds = it.getFilterCategories()
                sortings = it.getSortingValue()
            }
        } ?: emptyList()
}
