/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * Reads a map feature's kind ("object_class") and place id ("sys_id") from its properties.
 */
package places

import com.mapbox.geojson.Feature

object PlaceFilter {
    private fun objectClass(feature: Feature): String? =
        feature.properties()?.get("object_class")?.takeUnless { it.isJsonNull }?.asString

    fun isCampus(feature: Feature): Boolean = objectClass(feature) == "Campus"

    fun isBuilding(feature: Feature): Boolean = objectClass(feature) == "Building"

    fun getPlaceId(feature: Feature): String? =
        feature.properties()?.get("sys_id")?.takeUnless { it.isJsonNull }?.asString
}
