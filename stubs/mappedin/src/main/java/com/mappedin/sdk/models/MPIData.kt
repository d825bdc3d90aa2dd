/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. The venue data once it is loaded: its maps and locations.
 */
package com.mappedin.sdk.models

import org.json.JSONArray
import org.json.JSONObject

class MPIData(val maps: List<MPIMap> = emptyList(), val locations: List<MPINavigatable.MPILocation> = emptyList()) {
    companion object {
        /**
         * Reads the venue's data: {"maps": [{"id", "name"}], "polygons": [{"id", "map", "entrances": [{"id", "map"}]}],
         * "locations": [{"id", "name", "externalId", "polygons": [polygon ids]}]}; a missing list is empty.
         */
        fun fromVenueResponse(venueResponse: MPIVenueResponse): MPIData {
            val json = JSONObject(venueResponse.data)
            val maps = objects(json.optJSONArray("maps")).map { MPIMap(it.getString("id"), it.optString("name")) }
            val polygons = objects(json.optJSONArray("polygons"))
                .associate { polygon ->
                    polygon.getString("id") to MPINavigatable.MPIPolygon(polygon.getString("id"), polygon.optString("map")).apply {
                        entrances = objects(polygon.optJSONArray("entrances")).map { MPINavigatable.MPINode(it.getString("id"), it.optString("map")) }
                    }
                }
            val locations = objects(json.optJSONArray("locations")).map { location ->
                MPINavigatable.MPILocation(
                    location.getString("id"),
                    location.optString("name"),
                    if (location.has("externalId")) location.getString("externalId") else null
                ).apply {
                    val ids = location.optJSONArray("polygons") ?: JSONArray()
                    this.polygons = (0 until ids.length()).mapNotNull { polygons[ids.getString(it)] }
                }
            }
            polygons.values.forEach { polygon -> polygon.locations = locations.filter { polygon in it.polygons } }
            return MPIData(maps, locations)
        }

        private fun objects(array: JSONArray?): List<JSONObject> =
            if (array == null) emptyList() else (0 until array.length()).map { array.getJSONObject(it) }
    }
}
