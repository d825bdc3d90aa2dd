package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import java.lang.reflect.Type

/**
 * Reads back a parameter value as ParamValueSerializer writes it ("Id", "Value" and the encryption
 * members). The JSON names no kind, so the value's own JSON kind picks the class: a boolean, a
 * whole number, another number, else text (a value of any other shape is kept as its JSON text).
 */
class ParamValueDeserializer : JsonDeserializer<ParamValue<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ParamValue<*> {
        val obj = json.asJsonObject
        val id = obj.string("Id")
        val value = obj.get("Value")?.takeUnless { it.isJsonNull }
        val primitive = if (value != null && value.isJsonPrimitive) value.asJsonPrimitive else null
        val paramValue: ParamValue<*> = when {
            primitive?.isBoolean == true -> BooleanParamValue(id, primitive.asBoolean)
            primitive?.isNumber == true -> primitive.asBigDecimal.let {
                if (it.stripTrailingZeros().scale() <= 0) IntegerParamValue(id, it.toLong()) else DecimalParamValue(id, it.toDouble())
            }
            primitive != null -> StringParamValue(id, primitive.asString)
            else -> StringParamValue(id, value?.toString())
        }
        paramValue.encryptionContext = obj.string("EncryptionContext")
        paramValue.encryptionField = obj.string("EncryptionField")
        paramValue.encryptionTable = obj.string("EncryptionTable")
        return paramValue
    }

    private fun com.google.gson.JsonObject.string(name: String): String? =
        get(name)?.takeUnless { it.isJsonNull }?.asString
}
