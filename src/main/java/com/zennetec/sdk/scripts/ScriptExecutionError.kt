package com.zennetec.sdk.scripts

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * One typed error of a mobile script result, e.g. {"Message": "...", "ErrorType":
 * "RecordUnavailableOfflineError"}; it is also raised as the error of the call.
 */
@JsonAdapter(ScriptExecutionError.Deserializer::class)
class ScriptExecutionError(message: String, val errorType: ErrorType) : Exception(message) {
    enum class ErrorType {
        General,
        ActionUnavailableOffline,
        DocumentUnavailableOfflineError,
        RecordUnavailableOfflineError,
    }

    /** Being a Throwable, it is read field by field rather than by reflection. */
    class Deserializer : JsonDeserializer<ScriptExecutionError> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ScriptExecutionError {
            val fields = json.asJsonObject
            return ScriptExecutionError(
                fields.get("Message")?.asString.orEmpty(),
                context.deserialize(fields.get("ErrorType"), ErrorType::class.java) ?: ErrorType.General
            )
        }
    }
}
