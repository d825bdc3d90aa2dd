package app.visualization

import com.google.gson.Gson
import com.zennetec.sdk.rest.bodies.ContextRecord

class ContextRecordJsonConverter(
    private val gson: Gson,
) {
    /**
     * Serializes a [ContextRecord] of type "RECORD" for the given record into a JSON string.
     *
     * @param recordId The id of the record.
     * @param tableName The table the record belongs to.
     * @return The JSON string of the context record.
     */
    fun toContextRecordJson(
        recordId: String,
        tableName: String
    ): String {
        // The type is always "RECORD". Arguments go in the order id, table, type, and are
        // serialized as given.
        val contextRecord = ContextRecord(
            recordId,
            tableName,
            "RECORD"
        )
        return gson.toJson(contextRecord)
    }

    companion object
}
