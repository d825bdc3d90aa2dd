/*
 * Reads an axis label that arrives either as an object with "value" and "displayValue" members or
 * as a bare primitive, and stores it in a new AxisValue.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue

class AxisValueDeserializer : JsonDeserializer<AxisValue> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext,
    ): AxisValue {
        val model = AxisValue()

        when (json.isJsonObject) {
            true -> {
                model.value = json.asJsonObject.get(VALUE).asString
                model.displayValue = json.asJsonObject.get(DISPLAY_VALUE).asString
            }
            else -> {
                // A bare primitive fills both fields, so 5 becomes value "5" and displayValue "5".
                model.value = json.asString
                model.displayValue = json.asString
            }
        }

        return model
    }

    /**
     * Member names read from the object form of an axis value.
     */
    companion object {
        private const val VALUE = "value"
        private const val DISPLAY_VALUE = "displayValue"
    }
}
