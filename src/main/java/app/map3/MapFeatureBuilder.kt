/*
 * Turns route, marker, place and camera data into Mapbox GeoJSON features for map layers. Route
 * segments are filtered by floor and campus before they become line features. Connector
 * annotations from buildConnectorAnnotations feed buildConnectorFeatures, which also adds start
 * and end markers through extractMarker. Every marker built here goes through buildMarkerFeature,
 * which flattens a MapMarker's style options into feature properties. applyMarkerStyles overlays
 * per-sys_id FeatureState styles onto existing features, and the remaining helpers read sys_id,
 * object_class and entering_zoom properties to mask, select, hide or look up zoom; the object
 * keeps no state, so calls need no order.
 */
package app.map3

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.zennetec.indoormap.data.model.CameraEntity
import com.zennetec.indoormap.data.model.CoordinateEntity
import app.marker2.BlueDotState
import app.marker2.ConnectorAnnotation
import markers.MarkerStyle
import mapmodel.FeatureState
import mapmodel.MapCoordinate
import mapmodel.MapMarker
import mapmodel.MapSegment
import mapmodel.Place
import mapmodel.RouteDirection
import places.PlaceFilter

object MapFeatureBuilder {

    /**
     * Keeps only features whose sys_id property is a non-null string equal to sysId. Features
     * without properties or without sys_id are dropped, and a collection with no feature list
     * yields an empty list.
     */
    private fun filterFeaturesBySysId(sysId: String, featureCollection: FeatureCollection): List<Feature> {
        val features = featureCollection.features() ?: return emptyList()
        return features.filterNotNull().filter { feature ->
            val properties = feature.properties()
            if (properties != null && properties.has("sys_id")) {
                // The JSON null check comes first because asString on a JsonNull throws.
                !properties["sys_id"].isJsonNull && properties["sys_id"].asString == sysId
            } else {
                false
            }
        }
    }

    /**
     * True when no floor is given, so a null floor accepts every segment, or when the segment
     * leads to or comes from that floor. The segment's own floor is not checked here;
     * segmentOnFloor covers that.
     */
    private fun segmentTouchesFloor(segment: MapSegment, floor: Place.Floor?): Boolean {
        return floor == null ||
                (segment.nextFloor != null && segment.nextFloor?.id == floor.id) ||
                (segment.previousFloor != null && segment.previousFloor?.id == floor.id)
    }

    /**
     * Copies every style entry into properties, overwriting keys that already exist, and returns
     * the same object mutated in place. applyMarkerStyles passes a deep copy so the original
     * feature's properties keep their values.
     */
    private fun mergeStyle(properties: JsonObject, style: JsonObject): JsonObject {
        for ((key, value) in style.entrySet()) {
            properties.add(key, value)
        }
        return properties
    }

    /**
     * Builds one LineString feature in path order. GeoJSON puts longitude before latitude, hence
     * the argument order. Floor data on the coordinates is not carried over.
     */
    private fun buildPathLine(path: List<MapCoordinate>): Feature {
        val points = path.mapTo(mutableListOf()) {
            Point.fromLngLat(it.longitude, it.latitude)
        }
        val lineString = LineString.fromLngLats(points)
        return Feature.fromGeometry(lineString)
    }

    /**
     * Builds a point feature at the marker coordinate and copies the marker's style options into
     * the property names the marker layers read, keyed by the marker id in _id.
     */
    private fun buildMarkerFeature(
        marker: MapMarker,
        getIconScale: (Float) -> Number
    ): Feature {
        val feature = Feature.fromGeometry(Point.fromLngLat(marker.coordinate.longitude, marker.coordinate.latitude))
        feature.addStringProperty("_id", marker.markerId)
        feature.addNumberProperty("floor", marker.coordinate.floor?.level)
        feature.addStringProperty("title", marker.option?.title)
        feature.addStringProperty("marker_title_color", marker.option?.titleColor)
        feature.addStringProperty("marker_anchor", marker.option?.titleAnchor)
        // An offset array of any other length is skipped, so the property is absent rather than
        // half-filled.
        marker.option?.titleOffset?.takeIf { it.size == 2 }?.let {
            feature.addProperty("marker_offset", JsonArray().apply {
                add(it[0])
                add(it[1])
            })
        }
        marker.option?.iconOffset?.takeIf { it.size == 2 }?.let {
            feature.addProperty("marker_icon_offset", JsonArray().apply {
                add(it[0])
                add(it[1])
            })
        }
        feature.addNumberProperty("marker_font_size", marker.option?.fontSize)
        feature.addStringProperty("marker_icon_name", marker.option?.iconName)
        // The raw scale is passed through getIconScale before it is stored, so the caller decides
        // the final number; with no scale the property is not set.
        marker.option?.scale?.let {
            feature.addNumberProperty("marker_icon_scale", getIconScale(it))
        }
        feature.addStringProperty("marker_icon_anchor", marker.option?.iconAnchor)
        return feature
    }

    /**
     * Requires both campus values to be present; unlike segmentTouchesFloor, a null argument means
     * false.
     */
    private fun segmentOnCampus(segment: MapSegment, campus: Place.Campus?): Boolean {
        return segment.campus != null && campus != null && segment.campus?.id == campus.id
    }

    /**
     * Requires both floors to be present, so a null floor never matches.
     */
    private fun segmentOnFloor(segment: MapSegment, floor: Place.Floor?): Boolean {
        return segment.floor != null && floor != null && segment.floor?.id == floor.id
    }

    /**
     * Only point geometries yield a camera target; lines, polygons or a missing geometry return
     * null. The floor, when given, is converted with Place.Floor.toEntity.
     */
    fun toCameraEntity(feature: Feature, floor: Place.Floor?): CameraEntity? {
        val geometry = feature.geometry()
        if (geometry is Point) {
            return CameraEntity(
                CoordinateEntity(
                    geometry.latitude(),
                    geometry.longitude(),
                    floor?.let { Place.Floor.toEntity(it) }
                )
            )
        }
        return null
    }

    /**
     * Drops the point feature of the hidden campus and of the hidden building while keeping their
     * non-point features and every other feature. A null hidden id turns that check off, and a
     * null collection yields an empty one.
     */
    fun removeHiddenPlaces(featureCollection: FeatureCollection?, hiddenCampus: String?, hiddenBuilding: String?): FeatureCollection {
        val features = mutableListOf<Feature>()
        featureCollection?.features()?.forEach { feature ->
            var removeFeature = false
            if (hiddenCampus != null && PlaceFilter.isCampus(feature)) {
                if (PlaceFilter.getPlaceId(feature) == hiddenCampus && feature.geometry() is Point) {
                    removeFeature = true
                }
            }
            if (hiddenBuilding != null && PlaceFilter.isBuilding(feature)) {
                if (PlaceFilter.getPlaceId(feature) == hiddenBuilding && feature.geometry() is Point) {
                    removeFeature = true
                }
            }
            if (!removeFeature) {
                features.add(feature)
            }
        }
        return FeatureCollection.fromFeatures(features)
    }

    /**
     * Emits one annotation for each segment on the current floor that hands over to a different
     * floor through a connector, placed at the segment's last path point. Segments lacking a floor
     * or next floor, same-floor transitions, the last segment and segments without a connector are
     * skipped. For example, level 1 to level 3 gives isUp true, and level 3 to level 1 gives
     * false.
     */
    fun buildConnectorAnnotations(segments: List<MapSegment>, currentFloor: Place.Floor?): List<ConnectorAnnotation> {
        val annotations = mutableListOf<ConnectorAnnotation>()
        segments.forEach { segment ->
            if (segment.nextFloor != null && segment.floor != null) {
                if (segment.nextFloor!!.id != segment.floor!!.id) {
                    if (segment.floor!!.id == currentFloor?.id) {
                        if (!segment.isLast && segment.connector != null) {
                            val isUp = segment.floor!!.level < segment.nextFloor!!.level
                            // The path must be non-empty here, as last() throws otherwise.
                            val coordinate = MapCoordinate(
                                segment.path.last().latitude,
                                segment.path.last().longitude,
                                segment.floor,
                            )
                            annotations.add(
                                ConnectorAnnotation(
                                    coordinate,
                                    segment.nextFloor,
                                    isUp
                                )
                            )
                        }
                    }
                }
            }
        }
        return annotations
    }

    /**
     * Produces one line feature per segment that should be visible. A segment on the shown floor
     * is always drawn. A segment on the same campus is drawn when no blue dot floor is known, when
     * it leads to or from the shown floor, or when the route has only one segment. Segments
     * matching neither test are left out.
     */
    fun buildRouteFeatures(
        direction: RouteDirection,
        campus: Place.Campus,
        floor: Place.Floor?,
        blueDotFloor: Place.Floor?,
        donePathByRoute: Map<MapSegment, List<LatLng>>?
    ): FeatureCollection {
        val features = mutableListOf<Feature>()
        direction.segments.forEach { segment ->
            var draw = false
            if (segmentOnFloor(segment, floor)) {
                draw = true
            } else if (segmentOnCampus(segment, campus)) {
                // For example, with the blue dot on level 2, level 1 shown and a campus segment
                // going from level 3 to level 4, the segment is drawn only if it is the route's
                // sole segment.
                draw = if (blueDotFloor == null || segmentTouchesFloor(segment, floor)) {
                    true
                } else {
                    direction.segments.size == 1
                }
            }
            if (draw) {
                // When part of a segment is already walked, only the rest is drawn. Path points
                // found in the done list are removed and the last done point is put in front, so
                // the remaining line starts where the walked part ends. Matching uses exact LatLng
                // equality, and the done list must be non-empty, as last() throws otherwise.
                if (donePathByRoute?.containsKey(segment) == true) {
                    val done = donePathByRoute[segment]
                    // A key mapped to null draws nothing for this segment.
                    if (done != null) {
                        val remainingPath = segment.path
                            .filter { done.contains(LatLng(it.latitude, it.longitude)).not() }
                            .toMutableList()
                        val lastPoint = done.last()
                        remainingPath.add(0, MapCoordinate(lastPoint.latitude, lastPoint.longitude, null))

                        // Floor is dropped from every coordinate; only latitude and longitude
                        // reach the line.
                        features.add(
                            buildPathLine(
                                remainingPath.map {
                                    MapCoordinate(
                                        it.latitude,
                                        it.longitude,
                                        null
                                    )
                                }
                            )
                        )
                    }
                } else {
                    features.add(buildPathLine(segment.path))
                }
            }
        }
        return FeatureCollection.fromFeatures(features)
    }

    /**
     * Combines one marker per connector annotation with the route's start and end markers,
     * connector markers first. Connector markers use the annotation's icon name as both id and
     * icon, a raw scale of 0.3 passed through getIconScale, and MapStyleDefaults.labelOffsets for
     * the title. Start and end markers take their styles from blueDotState and are left out when
     * extractMarker finds no matching segment.
     */
    fun buildConnectorFeatures(
        connectorAnnotations: List<ConnectorAnnotation>,
        direction: RouteDirection,
        campus: Place.Campus,
        floor: Place.Floor?,
        blueDotState: BlueDotState?,
        getIconScale: (Float) -> Number
    ): FeatureCollection {
        val features = mutableListOf<Feature>()
        connectorAnnotations.forEach {
            features.add(
                buildMarkerFeature(
                    MapMarker(
                        it.iconName,
                        it.coordinate,
                        MarkerStyle(
                            iconName = it.iconName,
                            scale = 0.3f,
                            titleAnchor = "bottom-left",
                            titleOffset = MapStyleDefaults.labelOffsets,
                        )
                    ),
                    getIconScale
                )
            )
        }
        val startingMarker = extractMarker(
            direction,
            campus,
            floor,
            true,
            blueDotState?.startingMarkerStyle,
            getIconScale
        )
        val endingMarker = extractMarker(
            direction,
            campus,
            floor,
            false,
            blueDotState?.endingMarkerStyle,
            getIconScale
        )
        startingMarker?.let { features.add(it) }
        endingMarker?.let { features.add(it) }
        return FeatureCollection.fromFeatures(features)
    }

    /**
     * Returns a marker for the first segment, in route order, that lies on the given floor or
     * campus and is flagged first for a start marker or last for an end marker. The start marker
     * sits on that segment's first path point and the end marker on its last one, both tagged with
     * the passed floor rather than the segment's own. Returns null when no segment qualifies.
     */
    private fun extractMarker(
        direction: RouteDirection,
        campus: Place.Campus,
        floor: Place.Floor?,
        isStart: Boolean,
        options: MarkerStyle?,
        getIconScale: (Float) -> Number
    ): Feature? {
        // Because any is inline, the returns inside the lambda leave extractMarker itself, and
        // false keeps the scan going.
        direction.segments.any { segment ->
            if ((segment.floor != null && floor != null && segment.floor?.id == floor.id) ||
                (segment.campus != null && campus.id == segment.campus?.id)
            ) {
                if (isStart && segment.isFirst) {
                    return buildMarkerFeature(
                        MapMarker(
                            markerId = "startingMarker",
                            option = options,
                            coordinate = MapCoordinate(
                                segment.path.first().latitude,
                                segment.path.first().longitude,
                                floor
                            )
                        ),
                        getIconScale
                    )
                } else if (!isStart && segment.isLast) {
                    return buildMarkerFeature(
                        MapMarker(
                            markerId = "endingMarker",
                            option = options,
                            coordinate = MapCoordinate(
                                segment.path.last().latitude,
                                segment.path.last().longitude,
                                floor
                            )
                        ),
                        getIconScale
                    )
                }
            }
            false
        }
        return null
    }

    /**
     * Returns a single polygon covering the whole world with the outer ring of the campus whose
     * sys_id equals disableAround cut out as a hole, so a fill of it covers everything but that
     * campus. Only the first matching Campus polygon is used. Features lacking properties,
     * object_class, sys_id or geometry are skipped, and with no match the result is an empty
     * collection.
     */
    fun buildCampusMask(featureCollection: FeatureCollection, disableAround: String): FeatureCollection {
        featureCollection.features()?.forEach { feature ->
            if (feature != null) {
                val properties = feature.properties() ?: return@forEach
                val objectClass = properties["object_class"]?.asString ?: return@forEach
                val sysId = properties["sys_id"]?.asString ?: return@forEach
                val geometry = feature.geometry() ?: return@forEach

                if (objectClass == "Campus") {
                    if (sysId == disableAround) {
                        if (geometry is Polygon) {
                            // World-covering polygon with the campus outline cut out as a hole
                            return FeatureCollection.fromFeature(
                                Feature.fromGeometry(
                                    Polygon.fromLngLats(
                                        listOf(
                                            listOf(
                                                Point.fromLngLat(-180.0, 90.0),
                                                Point.fromLngLat(180.0, 90.0),
                                                Point.fromLngLat(180.0, -90.0),
                                                Point.fromLngLat(-180.0, -90.0),
                                                Point.fromLngLat(-180.0, 90.0)
                                            ),
                                            geometry.coordinates()[0]
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        return FeatureCollection.fromFeatures(mutableListOf())
    }

    /**
     * Returns the entering_zoom of the first feature whose sys_id equals featureId and that has a
     * zoom value, falling back to 16.0 when the collection is null or nothing matches. For
     * example, a feature with sys_id "b1" and entering_zoom 18.5 gives 18.5 for "b1", while "b2"
     * gives 16.0.
     */
    fun getEnteringZoom(featureCollection: FeatureCollection?, featureId: String): Double {
        featureCollection?.features()?.forEach { feature ->
            val properties = feature?.properties()
            val sysId = properties?.get("sys_id")?.asString
            val enteringZoom = properties?.get("entering_zoom")?.asDouble

            if (sysId == featureId && enteringZoom != null) {
                return enteringZoom
            }
        }
        return 16.0
    }

    /**
     * Turns each marker, in list order, into a point feature through buildMarkerFeature; an empty
     * list gives an empty collection.
     */
    fun buildMarkerCollection(
        mapMarkers: List<MapMarker>,
        getIconScale: (Float) -> Number
    ): FeatureCollection {
        val features = mutableListOf<Feature>()
        mapMarkers.forEach {
            features.add(
                buildMarkerFeature(
                    it,
                    getIconScale
                )
            )
        }
        return FeatureCollection.fromFeatures(features)
    }

    /**
     * Rewrites features that carry a sys_id: each has its order raised by 10000, and where styles
     * has an entry for that sys_id, a new feature is built from a deep copy of the properties with
     * the style merged on top. Features without a sys_id pass through unchanged, and a null
     * collection yields an empty one.
     */
    fun applyMarkerStyles(
        collection: FeatureCollection?,
        styles: Map<String, FeatureState>,
        getIconScale: (Float) -> Number
    ): FeatureCollection {
        val features = mutableListOf<Feature>()
        val gson = GsonBuilder().create()
        collection?.features()?.forEach { feature ->
            var newFeature = feature

            feature.properties()?.let { properties ->
                val sysId = properties["sys_id"]?.asString
                if (sysId != null) {
                    // A JSON null order counts as 0.
                    val currentOrder = if (properties["order"].isJsonNull) {
                        0
                    } else {
                        properties["order"].asInt
                    }
                    // The order is raised on the original properties object before copying, so it
                    // changes in place even for unstyled features and also lands in the styled
                    // copy. Order 5 becomes 10005, and a second call on the same collection raises
                    // it again.
                    properties.addProperty("order", currentOrder + 10000)
                    val style = styles[sysId]
                    if (style != null) {
                        val updatedProperties = properties.deepCopy()
                        // Gson serializes the entity model's fields to JSON, and those keys
                        // overwrite same-named properties in the copy.
                        val styleProperties = gson.toJsonTree(FeatureState.toEntityModel(style)).asJsonObject
                        mergeStyle(updatedProperties, styleProperties)
                            .let {
                                // The style's icon_scale is a raw value and is replaced by
                                // getIconScale's result, as buildMarkerFeature does for
                                // marker_icon_scale; if getIconScale doubled its input, 0.5 would
                                // become 1.0.
                                if (it.has("icon_scale")) {
                                    it.addProperty("icon_scale", getIconScale(it["icon_scale"].asFloat))
                                }
                                newFeature = Feature.fromGeometry(
                                    feature.geometry(),
                                    it
                                )
                            }
                    }
                }
            }
            features.add(newFeature)
        }
        return FeatureCollection.fromFeatures(features)
    }

    /**
     * Returns the features whose sys_id equals selectedPlaceId, searching campuses first and
     * buildings only when no campus matched, so a campus wins when both share the id. A null id
     * gives an empty collection.
     */
    fun selectPlaceFeatures(
        campusFeatureCollection: FeatureCollection,
        buildingFeatureCollection: FeatureCollection,
        selectedPlaceId: String?
    ): FeatureCollection {
        if (selectedPlaceId != null) {
            val filteredFeatures = filterFeaturesBySysId(
                selectedPlaceId,
                campusFeatureCollection
            ).ifEmpty {
                filterFeaturesBySysId(
                    selectedPlaceId,
                    buildingFeatureCollection
                )
            }

            return FeatureCollection.fromFeatures(filteredFeatures)
        }
        return FeatureCollection.fromFeatures(emptyList())
    }
}
