package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import java.lang.reflect.Type
import java.util.Locale

/**
 * Where a custom (indoor) map item sits: its building, floor and view type. Like the parameter
 * Attributes, the keys are read without regard to case and backingMap keeps them as sent.
 */
class CustomMapDetails(
    val backingMap: HashMap<String, Any?> = HashMap(),
) {
    private val lowercaseKeyMap: Map<String, Any?> =
        backingMap.entries.associate { (key, value) -> key.lowercase(Locale.ROOT) to value }

    val buildingId: String?
        get() = get("buildingid") as? String

    val floorId: String?
        get() = get("floorid") as? String

    val floorName: String?
        get() = get("floorname") as? String

    val inputFloorId: String?
        get() = get("inputfloorid") as? String

    val viewTypeId: String?
        get() = get("viewtypeid") as? String

    fun get(key: String): Any? = lowercaseKeyMap[key.lowercase(Locale.ROOT)]

    override fun equals(other: Any?): Boolean = other is CustomMapDetails && other.backingMap == backingMap

    override fun hashCode(): Int = backingMap.hashCode()

    companion object {
        /**
         * Value types of the keys that are not plain strings, keyed by lowercase name.
         */
        val customMapDetailsTypes: Map<String, Type> = emptyMap()
    }
}
