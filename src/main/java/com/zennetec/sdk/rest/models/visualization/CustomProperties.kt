package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonObject

/**
 * Copies the custom properties of a model's raw JSON onto a data configuration's JSON: the keys
 * that the model's class does not declare as a field, unless the configuration already holds them.
 */
internal fun Any.copyCustomPropertiesOf(source: JsonObject?, target: JsonObject) {
    if (source == null) return
    val declared = javaClass.declaredFields.map { it.name }.toSet()
    for ((key, value) in source.entrySet()) {
        if (key !in declared && !target.has(key)) {
            target.add(key, value.deepCopy())
        }
    }
}
