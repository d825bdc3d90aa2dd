/*
 * Converts reference list selections to and from JSON with Gson, trying the configured inputType
 * first. toJson flattens selections to their value. fromJson parses arrays, objects and primitives
 * by their JSON shape. When Gson rejects inputType, it falls back to plain strings wrapped as
 * selections.
 */
package app.input.bridge

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import java.lang.reflect.Type

open class ReferenceListSelectionAdapter(
    private val gson: Gson,
    private val inputType: Type
) : JsonConverter {

    /**
     * A list maps to a list of values; a single selection gives its value, or the selection itself
     * when value is null; anything else passes through.
     */
    override fun toJson(inputValue: Any): Any? = when (inputValue) {
        is List<*> -> inputValue.map { (it as ReferenceListSelection).value }
        is ReferenceListSelection -> inputValue.value ?: inputValue
        else -> inputValue
    }

    override fun fromJson(jsonElement: JsonElement): Any? {
        if (jsonElement.isJsonNull) return null

        // Primitives never reach the catch, because parseElement wraps them via asString without
        // Gson.
        return try {
            parseElement<Any?>(jsonElement, inputType)
        } catch (e: JsonParseException) {
            val elementType = resolveElementType(jsonElement)
            parseElement<Any?>(jsonElement, elementType)
        }
    }

    private fun <T> parseElement(jsonElement: JsonElement, inputType: Type): Any? {
        return when {
            jsonElement.isJsonArray -> {
                parseList<T>(jsonElement, inputType)
            }

            jsonElement.isJsonObject -> {
                gson.fromJson<T>(jsonElement, inputType)
            }

            else -> {
                ReferenceListSelection(jsonElement.asString)
            }
        }
    }

    private fun resolveElementType(jsonElement: JsonElement): Type {
        return if (jsonElement.isJsonArray) {
            StringListTypeToken().type
        } else {
            String::class.java
        }
    }

    private fun <T> parseList(jsonElement: JsonElement, inputType: Type): List<*>? {
        return try {
            // If inputType fails, the array is read as strings and each becomes a selection with a
            // null second argument, e.g. ["a","b"] gives two selections.
            gson.fromJson<T>(jsonElement, inputType) as List<*>?
        } catch (e: JsonParseException) {
            val strings: List<String>? = gson.fromJson(jsonElement, resolveElementType(jsonElement))
            strings?.map { toSelection(it) }
        }
    }

    private fun toSelection(value: Any?): ReferenceListSelection? =
        (value as? String)?.let { ReferenceListSelection(it, null) }

    private class StringListTypeToken : TypeToken<List<String>>()
}
