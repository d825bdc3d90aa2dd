package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Turns a submitted form's param read back as plain JSON values (a stored favorite's form) into
 * the typed param it was sent as: an image param when its value is image data (entries of images
 * with a "FileName"); any other param stays as it is.
 */
object ServerParamValueModelizer {

    @JvmStatic
    fun modelize(gson: Gson, param: ServerParamValue<*>): ServerParamValue<*> {
        if (param is ImageServerParamValue) return param
        val json = gson.toJsonTree(param)
        val value = if (json.isJsonObject) json.asJsonObject.get("Value") else null
        return if (isImageData(value)) gson.fromJson(json, ImageServerParamValue::class.java) else param
    }

    private fun isImageData(value: JsonElement?): Boolean {
        if (value == null || !value.isJsonArray || value.asJsonArray.isEmpty) return false
        return value.asJsonArray.all { entry ->
            entry.isJsonArray && entry.asJsonArray.all { it.isJsonObject && it.asJsonObject.has("FileName") }
        }
    }
}
