/*
 * Turns a tap, given as a screen point or a LatLng, into exactly one MapItem variant by querying
 * rendered features on named map layers. The campus and building polygons under the point are
 * looked up first and attached to whatever result is returned. Then marker and symbol layers are
 * checked in a fixed order, and the first hit wins; if nothing matches, the result is a plain
 * click item. Features are read from their properties (`_id`, `sys_id`, `title`), and a feature
 * missing a required property counts as a miss, so the next layer in order is tried.
 */
package app.map3

import android.graphics.PointF
import mapmodel.Place
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Resolves a map tap to a named map item using queryRenderedFeatures
 * with a fixed priority order.
 *
 * Priority:
 * 1. Direction marker
 * 2. Campus
 * 3. Building
 * 4. Place
 * 5. Custom marker
 * 6. Tapped location (nothing)
 */
object MapTapResolver {

  /**
   * Every variant carries the projected tap coordinates, not the matched feature's geometry, plus
   * the enclosing campus and building, either of which may be null.
   */
  sealed class MapItem {
    abstract val latitude: Double
    abstract val longitude: Double
    abstract val inCampus: Place.Campus?
    abstract val inBuilding: Place.Building?

    data class CampusItem(
      val campus: Place.Campus,
      override val latitude: Double,
      override val longitude: Double,
      override val inCampus: Place.Campus?,
      override val inBuilding: Place.Building?
    ) : MapItem()

    data class BuildingItem(
      val building: Place.Building,
      override val latitude: Double,
      override val longitude: Double,
      override val inCampus: Place.Campus?,
      override val inBuilding: Place.Building?
    ) : MapItem()

    data class PlaceItem(
      val place: Place.Place,
      override val latitude: Double,
      override val longitude: Double,
      override val inCampus: Place.Campus?,
      override val inBuilding: Place.Building?
    ) : MapItem()

    data class MarkerItem(
      val markerUuid: String,
      override val latitude: Double,
      override val longitude: Double,
      override val inCampus: Place.Campus?,
      override val inBuilding: Place.Building?
    ) : MapItem()

    data class DirectionMarkerItem(
      val directionMarkerUuid: String,
      override val latitude: Double,
      override val longitude: Double,
      override val inCampus: Place.Campus?,
      override val inBuilding: Place.Building?
    ) : MapItem()

    /**
     * Returned when no layer matched; it still carries any campus or building polygon found under
     * the point.
     */
    data class MapClickItem(
      override val latitude: Double,
      override val longitude: Double,
      override val inCampus: Place.Campus?,
      override val inBuilding: Place.Building?
    ) : MapItem()
  }

  /**
   * Resolves a screen position to a MapItem.
   */
  fun MapboxMap.resolveItem(x: Float, y: Float): MapItem {
    val point = PointF(x, y)
    // The screen pixel is projected to geographic coordinates once, and these lat/lng values go
    // into every result, whichever feature matched.
    val latLng = projection.fromScreenLocation(point)
    val lat = latLng.latitude
    val lng = latLng.longitude

    // Campus/building polygons under the point, attached to every result
    val campusPolygon = queryCampus(point)
    // Both polygon queries run on every tap, even when a higher-priority item wins. They read
    // polygon layers, separate from the symbol layers below, so inCampus and inBuilding need not
    // name the matched item.
    val buildingPolygon = queryBuilding(point)

    // Query in priority order
    // 1. Direction marker
    val directionMarkerUuid = queryDirectionMarker(point)
    // The first non-null query returns immediately, so reordering these blocks changes which item
    // a tap on overlapping features yields.
    if (directionMarkerUuid != null) {
      return MapItem.DirectionMarkerItem(
        directionMarkerUuid = directionMarkerUuid,
        latitude = lat,
        longitude = lng,
        inCampus = campusPolygon,
        inBuilding = buildingPolygon
      )
    }

    // 2. Campus (symbol layer)
    val campusSymbol = queryCampusSymbol(point)
    // A campus symbol lacking title or sys_id parses to null and falls through to the building
    // check.
    if (campusSymbol != null) {
      return MapItem.CampusItem(
        campus = campusSymbol,
        latitude = lat,
        longitude = lng,
        inCampus = campusPolygon,
        inBuilding = buildingPolygon
      )
    }

    // 3. Building (symbol layer)
    val buildingSymbol = queryBuildingSymbol(point)
    if (buildingSymbol != null) {
      return MapItem.BuildingItem(
        building = buildingSymbol,
        latitude = lat,
        longitude = lng,
        inCampus = campusPolygon,
        inBuilding = buildingPolygon
      )
    }

    // 4. Place
    val place = queryPlace(point)
    // A place feature without sys_id yields null here, so the tap falls through to the custom
    // marker check.
    if (place != null) {
      return MapItem.PlaceItem(
        place = place,
        latitude = lat,
        longitude = lng,
        inCampus = campusPolygon,
        inBuilding = buildingPolygon
      )
    }

    // 5. Marker
    val markerUuid = queryMarker(point)
    if (markerUuid != null) {
      return MapItem.MarkerItem(
        markerUuid = markerUuid,
        latitude = lat,
        longitude = lng,
        inCampus = campusPolygon,
        inBuilding = buildingPolygon
      )
    }

    // 6. Default: just coordinates + optional campus/building
    return MapItem.MapClickItem(
      latitude = lat,
      longitude = lng,
      inCampus = campusPolygon,
      inBuilding = buildingPolygon
    )
  }

  /**
   * Resolves a LatLng position to a MapItem by converting to screen point first.
   */
  fun MapboxMap.resolveItemAt(latLng: LatLng): MapItem {
    // The LatLng is converted to a screen point and projected back inside resolveItem, so the
    // returned coordinates come from that round trip.
    val screenPoint: PointF = projection.toScreenLocation(latLng)
    return resolveItem(screenPoint.x, screenPoint.y)
  }

  /**
   * Gets the _id field from the first feature's properties.
   */
  fun getFeatureId(features: List<Feature>): String? {
    // Only the first feature is inspected; an empty list or a feature without properties gives
    // null.
    val props = features.getOrNull(0)?.properties() ?: return null
    // A present JSON null value is rejected explicitly because `asString` on it would throw rather
    // than return null.
    if (props.has("_id") && !props.get("_id").isJsonNull) {
      return props.get("_id")?.asString
    }
    return null
  }

  /**
   * Like queryMarker, it returns the first feature's `_id` and yields null on a miss.
   */
  fun MapboxMap.queryDirectionMarker(point: PointF): String? {
    val features = queryRenderedFeatures(point, "direction_marker_layer")
    return getFeatureId(features)
  }

  private fun MapboxMap.queryMarker(point: PointF): String? {
    val features = queryRenderedFeatures(point, "marker_layer")
    return getFeatureId(features)
  }

  private fun MapboxMap.queryCampusSymbol(point: PointF): Place.Campus? {
    val features = queryRenderedFeatures(point, "campuses-symbol-layer")
    return features.getOrNull(0)?.let { parseCampus(it) }
  }

  private fun MapboxMap.queryBuildingSymbol(point: PointF): Place.Building? {
    val features = queryRenderedFeatures(point, "buildings-symbol-layer")
    return features.getOrNull(0)?.let { parseBuilding(it) }
  }

  private fun MapboxMap.queryPlace(point: PointF): Place.Place? {
    // All four layers are searched in a single call, and the first returned feature is used,
    // whichever of the four layers it came from.
    val features = queryRenderedFeatures(
      point,
      "campus-places-symbol-layer",
      "building-places-symbol-layer",
      "campus-places-fill-layer",
      "building-places-fill-layer"
    )
    val feature = features.getOrNull(0) ?: return null
    val props = feature.properties()
    // A missing title becomes an empty name, while a missing sys_id discards the hit entirely.
    val title = props?.get("title")?.asString ?: ""
    val sysId = props?.get("sys_id")?.asString ?: return null
    return Place.Place(sysId = sysId, name = title)
  }

  /** Queries the campus polygon layer at the point. */
  private fun MapboxMap.queryCampus(point: PointF): Place.Campus? {
    // The first feature on the polygon layer becomes the inCampus value attached to every resolved
    // item.
    val features = queryRenderedFeatures(point, "campuses-polygon-layer")
    return features.getOrNull(0)?.let { parseCampus(it) }
  }

  /** Queries the building polygon layer at the point. */
  private fun MapboxMap.queryBuilding(point: PointF): Place.Building? {
    val features = queryRenderedFeatures(point, "buildings-polygon-layer")
    return features.getOrNull(0)?.let { parseBuilding(it) }
  }

  private fun parseCampus(feature: Feature): Place.Campus? {
    val props = feature.properties()
    val title = props?.get("title")?.asString
    val sysId = props?.get("sys_id")?.asString
    // Both title and sys_id are required; without either, the campus is treated as absent.
    if (sysId == null || title == null) return null
    return Place.Campus(sysId = sysId, name = title)
  }

  private fun parseBuilding(feature: Feature): Place.Building? {
    val props = feature.properties()
    val title = props?.get("title")?.asString
    val sysId = props?.get("sys_id")?.asString
    // A JSON null address is mapped to null before `asString`, which would throw on it; an absent
    // key already gives null through the safe call.
    val address = props?.get("address")?.let {
      if (it.isJsonNull) null else it.asString
    }
    // The address is optional, so a building with only title and sys_id still parses.
    if (sysId == null || title == null) return null
    return Place.Building(sysId = sysId, name = title, address = address)
  }
}
