package app.visualization

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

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
}
