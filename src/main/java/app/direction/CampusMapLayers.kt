/*
 * Builds and maintains a stack of Mapbox style sources and layers for a campus and building map.
 * The stack holds GeoJSON sources for campus and building points and polygons, for places inside
 * campuses and buildings, and for a disabled-area overlay, plus raster or polygon MapLayers. The
 * constructor adds everything in a fixed order, because most layers are inserted relative to
 * layers added earlier, so the final draw order depends on that sequence. Setter methods then push
 * feature collections into the stored sources or hand them to helper layer objects.
 * setCampusLayers and setBuildingLayers swap whole MapLayer lists, inserting them under two marker
 * layers that keep building content above campus content.
 */
package app.direction

import android.graphics.Color
import app.layers.MapLayer
import app.layers.PolygonLayer
import app.layers.RasterTileLayer
import app.map3.MapStyleDefaults
import app.map3.TileUrlBuilder
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.RasterLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.RasterSource
import com.mapbox.mapboxsdk.style.sources.TileSet
import com.mapbox.mapboxsdk.style.expressions.Expression as ExpressionBuilder

/**
 * symbolIconPx is the fallback icon-size for every symbol layer built here when a feature has no
 * icon_scale; iconPx and mainColor are only passed on to the helper layer objects.
 */
class CampusMapLayers(
    private val style: Style,
    private val tilesUrlBuilder: TileUrlBuilder,
    private val symbolIconPx: Float,
    private val iconPx: Float,
    private val mainColor: Color
) {
    /**
     * Sources are kept so the setters can replace their GeoJSON later; each is assigned during
     * init, so the safe calls in the setters only satisfy the nullable type.
     */
    private var campusPlacesSource: GeoJsonSource? = null
    private var campusesBuildingsSource: GeoJsonSource? = null
    private var buildingPlacesSource: GeoJsonSource? = null
    private var disableSource: GeoJsonSource? = null
    /**
     * Helper objects built during init; each receives the same style and manages its own sources
     * and layers.
     */
    private var campusHighlight: DirectionLayers? = null
    private var buildingHighlight: DirectionMarkerLayer? = null
    private var campusMarkers: CampusMarkers? = null
    private var groupLayers: GroupLayers? = null

    /**
     * sysIds of layers added by setCampusLayers and setBuildingLayers, read back to remove those
     * layers and sources on the next call.
     */
    private val campusLayerIds = ArrayList<String>()
    private val buildingLayerIds = ArrayList<String>()

    /**
     * Order matters: campus places go below buildings-symbol-layer, building places below
     * campus-places-symbol-layer, and the marker layers below campus-places-fill-layer, so each
     * step needs layers from an earlier one. Top to bottom this gives campuses-symbol,
     * buildings-symbol, campus-places-symbol, the building-places symbol, line, pattern and fill,
     * the campus-places line, pattern and fill, building-barrer, campus-barrer, campuses-polygon
     * and buildings-polygon. The disable layers are added last with addLayer, above everything
     * added before them.
     */
    init {
        addCampusesBuildingsLayers(style)
        addCampusPlacesLayers(style)
        addBuildingPlacesLayers(style)
        addBarrerLayers(style)
        initCampusHighlight(style)
        initBuildingHighlight(style)
        initCampusMarkers(style)
        initGroupLayers(style)
        addDisableLayers(style)
    }

    /**
     * Inserts one building MapLayer directly below building-barrer-layer, which sits above
     * campus-barrer-layer, so building layers draw over campus layers. Nothing is added if the
     * marker layer is missing or if the layer is neither a raster nor a polygon layer.
     */
    private fun addBuildingBarrerLayer(style: Style, mapLayer: MapLayer) {
        if (style.getLayer("building-barrer-layer") == null) return
        if (mapLayer is RasterTileLayer) {
            addRasterLayer(style, mapLayer, "building-barrer-layer")
        } else if (mapLayer is PolygonLayer) {
            addPolygonLayers(style, mapLayer, "building-barrer-layer")
        }
    }

    /**
     * Same as the building variant, but inserts below campus-barrer-layer, under every building
     * layer.
     */
    private fun addCampusBarrerLayer(style: Style, mapLayer: MapLayer) {
        if (style.getLayer("campus-barrer-layer") == null) return
        if (mapLayer is RasterTileLayer) {
            addRasterLayer(style, mapLayer, "campus-barrer-layer")
        } else if (mapLayer is PolygonLayer) {
            addPolygonLayers(style, mapLayer, "campus-barrer-layer")
        }
    }

    /**
     * Adds a GeoJSON source named sysId with a fill layer fill-<sysId> and an outline layer
     * line-<sysId>, both limited to the layer's zoom range. The fill goes below the marker first
     * and the line afterwards, so the line ends up between the marker and the fill and draws on
     * top of it.
     */
    private fun addPolygonLayers(
        style: Style,
        polygonLayer: PolygonLayer,
        beforeLayerId: String
    ) {
        // Returns early when a source with this sysId already exists, so a repeated sysId adds no
        // second copy.
        if (style.getSource(polygonLayer.sysId) != null) return

        val source = GeoJsonSource(polygonLayer.sysId)
        style.addSource(source)

        val fillLayer = FillLayer("fill-${polygonLayer.sysId}", polygonLayer.sysId)
        fillLayer.setProperties(
            PropertyFactory.fillColor(polygonLayer.fillColor),
            PropertyFactory.fillOpacity(polygonLayer.fillOpacity)
        )
        fillLayer.setMaxZoom(polygonLayer.maxZoom)
        fillLayer.setMinZoom(polygonLayer.minZoom)
        // Only Polygon geometries are filled; the line layer has no filter and strokes every
        // geometry in the source.
        fillLayer.setFilter(
            ExpressionBuilder.eq(
                ExpressionBuilder.geometryType(),
                "Polygon"
            )
        )
        style.addLayerBelow(fillLayer, beforeLayerId)

        val lineLayer = LineLayer("line-${polygonLayer.sysId}", polygonLayer.sysId)
        lineLayer.setProperties(
            PropertyFactory.lineColor(polygonLayer.lineColor),
            PropertyFactory.lineOpacity(polygonLayer.lineOpacity),
            PropertyFactory.lineWidth(polygonLayer.lineWidth)
        )
        lineLayer.setMaxZoom(polygonLayer.maxZoom)
        lineLayer.setMinZoom(polygonLayer.minZoom)
        style.addLayerBelow(lineLayer, beforeLayerId)
        source.setGeoJson(polygonLayer.features)
    }

    /**
     * Adds a raster tile source and a layer that share the id sysId, which is how the set*Layers
     * methods find and remove them; the tile URL comes from tilesUrlBuilder, built from sysId and
     * viewTypeId.
     */
    private fun addRasterLayer(
        style: Style,
        rasterLayer: RasterTileLayer,
        beforeLayerId: String
    ) {
        val tileSet = TileSet(
            "2.1.0",
            tilesUrlBuilder.buildTileUrl(
                rasterLayer.sysId,
                rasterLayer.viewTypeId.toString()
            )
        )
        // Bounds are given in west, south, east, north order, and tiles outside them are not
        // requested.
        tileSet.setBounds(
            rasterLayer.west,
            rasterLayer.south,
            rasterLayer.east,
            rasterLayer.north
        )
        // The tile zoom range limits the levels tiles are fetched for, while the layer's own min
        // and max zoom below limit where it is drawn.
        tileSet.setMinZoom(rasterLayer.tileMinZoom)
        tileSet.setMaxZoom(rasterLayer.tileMaxZoom)

        val rasterSource = RasterSource(rasterLayer.sysId, tileSet, 1024)
        style.addSource(rasterSource)

        val layer = RasterLayer(rasterLayer.sysId, rasterLayer.sysId)
        layer.setMinZoom(rasterLayer.layerMinZoom)
        layer.setMaxZoom(rasterLayer.layerMaxZoom)
        style.addLayerBelow(layer, beforeLayerId)
    }

    // Empty placeholder layers marking where campus and building layers get inserted
    private fun addBarrerLayers(style: Style) {
        GeoJsonSource("fake-source")
        // campus-barrer-layer sits directly below campus-places-fill-layer, so campus layers
        // inserted under it draw beneath all places content.
        style.addLayerBelow(SymbolLayer("campus-barrer-layer", "fake-source"), "campus-places-fill-layer")
        // building-barrer-layer goes directly above campus-barrer-layer, so layers inserted below
        // it land between the two markers: above campus layers and below places.
        style.addLayerAbove(SymbolLayer("building-barrer-layer", "fake-source"), "campus-barrer-layer")
    }

    /**
     * Creates the building-places source and four layers over it: symbols for points, plus
     * outlines, plain fills and pattern fills for polygons, all stacked directly under
     * campus-places-symbol-layer.
     */
    private fun addBuildingPlacesLayers(style: Style) {
        val geoSource = GeoJsonSource("building-places-source")
        buildingPlacesSource = geoSource
        style.addSource(geoSource)

        val fontDefaults = MapStyleDefaults

        val symbolLayer = SymbolLayer("building-places-symbol-layer", "building-places-source")
        // Icon and label come from each feature's icon_name and title, and the icon size is
        // icon_scale, or symbolIconPx when that is absent. Text size steps from 0 below zoom 14 to
        // 12 at zoom 14 and above, so labels appear only from zoom 14; textOptional lets the icon
        // show when its label collides.
        symbolLayer.setProperties(
            PropertyFactory.iconImage(ExpressionBuilder.get("icon_name")),

            PropertyFactory.symbolSortKey(ExpressionBuilder.get("order")),

            PropertyFactory.textField(ExpressionBuilder.get("title")),
            PropertyFactory.textFont(fontDefaults.regularFontNames),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(fontDefaults.unitScaleOffsets),

            PropertyFactory.iconSize(
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("icon_scale"),
                    ExpressionBuilder.literal(symbolIconPx)
                )
            ),

            PropertyFactory.textSize(
                ExpressionBuilder.step(
                    ExpressionBuilder.zoom(),
                    ExpressionBuilder.literal(0f),
                    ExpressionBuilder.stop(14f, 12)
                )
            ),
            PropertyFactory.textOptional(true)
        )

        // Only points with a truthy marker_display are drawn, and only while the zoom lies within
        // min_zoom..max_zoom, which default to 15..50.
        val pointFilter = createPointFilter()
        symbolLayer.setFilter(pointFilter)

        val boundsLayer = LineLayer("building-places-line-layer", "building-places-source")
        // Outline width grows linearly from 0 at zoom 15 to stroke_width at zoom 21; with a
        // stroke_width of 4, zoom 18 gives 2. Color and opacity come from stroke_color and
        // stroke_opacity.
        boundsLayer.setProperties(
            PropertyFactory.lineColor(ExpressionBuilder.get("stroke_color")),
            PropertyFactory.lineOpacity(ExpressionBuilder.get("stroke_opacity")),
            PropertyFactory.lineWidth(
                ExpressionBuilder.interpolate(
                    ExpressionBuilder.linear(),
                    ExpressionBuilder.zoom(),
                    ExpressionBuilder.stop(
                        15f,
                        0.0
                    ),
                    ExpressionBuilder.stop(
                        21f,
                        ExpressionBuilder.toNumber(ExpressionBuilder.get("stroke_width"))
                    )
                )
            )
        )

        // Polygons with a truthy polygon_display inside min-zoom..max-zoom, 15..50 by default, get
        // both the outline and the fill.
        val polygonFilter = createPolygonFilter()
        boundsLayer.setFilter(polygonFilter)

        val polygonLayer = FillLayer("building-places-fill-layer", "building-places-source")

        polygonLayer.setFilter(polygonFilter)
        polygonLayer.setProperties(
            PropertyFactory.fillColor(ExpressionBuilder.get("fill_color")),
            PropertyFactory.fillOpacity(ExpressionBuilder.get("fill_opacity"))
        )

        // Features that pass this filter also pass the polygon filter, so they get the plain fill
        // with the pattern drawn over it.
        val patternFilter = createPatternFilter()

        val patternLayer = FillLayer("building-places-pattern-layer", "building-places-source")

        patternLayer.setFilter(patternFilter)
        patternLayer.setProperties(
            PropertyFactory.fillPattern(
                ExpressionBuilder.get("sdk_fill_pattern")
            )
        )

        // Symbols go directly under campus-places-symbol-layer and the line under the symbols;
        // fill and then pattern each go directly under the line, which leaves the pattern between
        // the line and the fill.
        style.addLayerBelow(symbolLayer, "campus-places-symbol-layer")
        style.addLayerBelow(boundsLayer, "building-places-symbol-layer")
        style.addLayerBelow(polygonLayer, "building-places-line-layer")
        style.addLayerBelow(patternLayer, "building-places-line-layer")
    }

    /**
     * Builds the same four-layer set as building places on campus-places-source, stacked under
     * buildings-symbol-layer; addBuildingPlacesLayers later inserts its own stack between these
     * symbols and this outline.
     */
    private fun addCampusPlacesLayers(style: Style) {
        val geoSource = GeoJsonSource("campus-places-source")
        campusPlacesSource = geoSource
        style.addSource(geoSource)

        val fontDefaults = MapStyleDefaults

        val symbolLayer = SymbolLayer("campus-places-symbol-layer", "campus-places-source")
        // Same symbol styling as building places, with the sort key taken from order: symbols with
        // lower values are placed first when they collide.
        symbolLayer.setProperties(
            PropertyFactory.iconImage(ExpressionBuilder.get("icon_name")),

            PropertyFactory.symbolSortKey(ExpressionBuilder.get("order")),

            PropertyFactory.textField(ExpressionBuilder.get("title")),
            PropertyFactory.textFont(fontDefaults.regularFontNames),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(fontDefaults.unitScaleOffsets),

            PropertyFactory.iconSize(
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("icon_scale"),
                    ExpressionBuilder.literal(symbolIconPx)
                )
            ),

            PropertyFactory.textSize(
                ExpressionBuilder.step(
                    ExpressionBuilder.zoom(),
                    ExpressionBuilder.literal(0f),
                    ExpressionBuilder.stop(14f, 12)
                )
            ),
            PropertyFactory.textOptional(true)
        )

        val pointFilter = createPointFilter()
        symbolLayer.setFilter(pointFilter)

        val boundsLayer = LineLayer("campus-places-line-layer", "campus-places-source")
        boundsLayer.setProperties(
            PropertyFactory.lineColor(ExpressionBuilder.get("stroke_color")),
            PropertyFactory.lineOpacity(ExpressionBuilder.get("stroke_opacity")),
            PropertyFactory.lineWidth(
                ExpressionBuilder.interpolate(
                    ExpressionBuilder.linear(),
                    ExpressionBuilder.zoom(),
                    ExpressionBuilder.stop(
                        15f,
                        0.0
                    ),
                    ExpressionBuilder.stop(
                        21f,
                        ExpressionBuilder.toNumber(ExpressionBuilder.get("stroke_width"))
                    )
                )
            )
        )

        val polygonFilter = createPolygonFilter()
        boundsLayer.setFilter(polygonFilter)

        val polygonLayer = FillLayer("campus-places-fill-layer", "campus-places-source")

        polygonLayer.setFilter(polygonFilter)
        polygonLayer.setProperties(
            PropertyFactory.fillColor(ExpressionBuilder.get("fill_color")),
            PropertyFactory.fillOpacity(ExpressionBuilder.get("fill_opacity"))
        )

        val patternFilter = createPatternFilter()

        val patternLayer = FillLayer("campus-places-pattern-layer", "campus-places-source")

        patternLayer.setFilter(patternFilter)
        patternLayer.setProperties(
            PropertyFactory.fillPattern(
                ExpressionBuilder.get("sdk_fill_pattern")
            )
        )

        // Same relative order as building places, with the pattern ending up above the fill and
        // below the outline.
        style.addLayerBelow(symbolLayer, "buildings-symbol-layer")
        style.addLayerBelow(boundsLayer, "campus-places-symbol-layer")
        style.addLayerBelow(polygonLayer, "campus-places-line-layer")
        style.addLayerBelow(patternLayer, "campus-places-line-layer")
    }

    /**
     * Creates the campuses-buildings source, whose features are split by object_class (Campus or
     * Building) and by geometry type into two symbol layers and two polygon layers.
     */
    private fun addCampusesBuildingsLayers(style: Style) {
        val geoSource = GeoJsonSource("campuses-buildings-source")
        campusesBuildingsSource = geoSource
        style.addSource(geoSource)

        val fontDefaults = MapStyleDefaults

        val campusesLayer = SymbolLayer("campuses-symbol-layer", "campuses-buildings-source")
        campusesLayer.setProperties(
            PropertyFactory.iconImage(ExpressionBuilder.get("icon_name")),
            PropertyFactory.textField(ExpressionBuilder.get("title")),
            PropertyFactory.textFont(fontDefaults.regularFontNames),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(fontDefaults.unitScaleOffsets),

            PropertyFactory.iconSize(
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("icon_scale"),
                    ExpressionBuilder.literal(symbolIconPx)
                )
            ),

            PropertyFactory.textSize(
                ExpressionBuilder.step(
                    ExpressionBuilder.zoom(),
                    ExpressionBuilder.literal(0f),
                    ExpressionBuilder.stop(14f, 12)
                )
            ),
            PropertyFactory.textOptional(true)
        )
        // Only Point features whose object_class is exactly Campus pass here; Building points are
        // drawn by the next layer.
        campusesLayer.setFilter(
            ExpressionBuilder.all(
                ExpressionBuilder.eq(
                    ExpressionBuilder.get("object_class"),
                    "Campus"
                ),
                ExpressionBuilder.eq(
                    ExpressionBuilder.geometryType(),
                    "Point"
                )
            )
        )

        val buildingsLayer = SymbolLayer("buildings-symbol-layer", "campuses-buildings-source")
        buildingsLayer.setProperties(
            PropertyFactory.iconImage(ExpressionBuilder.get("icon_name")),
            PropertyFactory.textField(ExpressionBuilder.get("title")),
            PropertyFactory.textFont(fontDefaults.regularFontNames),
            PropertyFactory.textHaloColor("white"),
            PropertyFactory.textHaloWidth(1f),
            PropertyFactory.textAnchor("left"),
            PropertyFactory.textOffset(fontDefaults.unitScaleOffsets),

            PropertyFactory.iconSize(
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("icon_scale"),
                    ExpressionBuilder.literal(symbolIconPx)
                )
            ),

            PropertyFactory.textSize(
                ExpressionBuilder.step(
                    ExpressionBuilder.zoom(),
                    ExpressionBuilder.literal(0f),
                    ExpressionBuilder.stop(14f, 12)
                )
            ),
            PropertyFactory.textOptional(true)
        )
        buildingsLayer.setFilter(
            ExpressionBuilder.all(
                ExpressionBuilder.eq(
                    ExpressionBuilder.get("object_class"),
                    "Building"
                ),
                ExpressionBuilder.eq(
                    ExpressionBuilder.geometryType(),
                    "Point"
                )
            )
        )

        // A fill opacity of 0 means these polygon layers draw nothing visible.
        val campusesPolygonLayer = FillLayer("campuses-polygon-layer", "campuses-buildings-source")
        campusesPolygonLayer.setProperties(
            PropertyFactory.fillOpacity(ExpressionBuilder.literal(0.0)),
            PropertyFactory.fillColor(ExpressionBuilder.color(Color.parseColor("#FFFFFF")))
        )
        campusesPolygonLayer.setFilter(
            ExpressionBuilder.all(
                ExpressionBuilder.eq(
                    ExpressionBuilder.get("object_class"),
                    "Campus"
                ),
                ExpressionBuilder.eq(
                    ExpressionBuilder.geometryType(),
                    "Polygon"
                )
            )
        )

        val buildingsPolygonLayer = FillLayer("buildings-polygon-layer", "campuses-buildings-source")
        buildingsPolygonLayer.setProperties(
            PropertyFactory.fillOpacity(ExpressionBuilder.literal(0.0)),
            PropertyFactory.fillColor(ExpressionBuilder.color(Color.parseColor("#FFFFFF")))
        )
        buildingsPolygonLayer.setFilter(
            ExpressionBuilder.all(
                ExpressionBuilder.eq(
                    ExpressionBuilder.get("object_class"),
                    "Building"
                ),
                ExpressionBuilder.eq(
                    ExpressionBuilder.geometryType(),
                    "Polygon"
                )
            )
        )

        // When the annotation points layer exists, campus symbols go just below it so annotation
        // markers stay on top; otherwise they go on top of the style.
        if (style.getLayer("com.mapbox.annotations.points") != null)
            style.addLayerBelow(campusesLayer, "com.mapbox.annotations.points")
        else
            style.addLayer(campusesLayer)

        // buildings-polygon is placed first, then campuses-polygon directly under
        // buildings-symbol, so campus polygons end up above building polygons.
        style.addLayerBelow(buildingsLayer, "campuses-symbol-layer")
        style.addLayerBelow(buildingsPolygonLayer, "buildings-symbol-layer")
        style.addLayerBelow(campusesPolygonLayer, "buildings-symbol-layer")
    }

    /**
     * Each helper receives the style at construction, and later receives features through the
     * matching set*Features method.
     */
    private fun initCampusHighlight(style: Style) {
        campusHighlight = DirectionLayers(style, mainColor)
    }

    private fun initBuildingHighlight(style: Style) {
        buildingHighlight = DirectionMarkerLayer(style, iconPx)
    }

    /**
     * Adds a source with a semi-transparent fill and a fully opaque outline of width 4, both in
     * one fixed color. addLayer puts both on top of the layers added so far, with the line above
     * the fill.
     */
    private fun addDisableLayers(style: Style) {
        val geoSource = GeoJsonSource("disable-source")
        disableSource = geoSource
        style.addSource(geoSource)

        val fillLayer = FillLayer("disable-fill-layer", "disable-source")
        fillLayer.setProperties(
            PropertyFactory.fillColor(ExpressionBuilder.color(Color.parseColor("#151920"))),
            PropertyFactory.fillOpacity(ExpressionBuilder.literal(0.5))
        )
        val lineLayer = LineLayer("disable-line-layer", "disable-source")
        lineLayer.setProperties(
            PropertyFactory.lineColor(ExpressionBuilder.color(Color.parseColor("#151920"))),
            PropertyFactory.lineOpacity(ExpressionBuilder.literal(1.0)),
            PropertyFactory.lineWidth(ExpressionBuilder.literal(4.0))
        )

        style.addLayer(fillLayer)
        style.addLayer(lineLayer)
    }

    private fun initCampusMarkers(style: Style) {
        campusMarkers = CampusMarkers(style, iconPx)
    }

    private fun initGroupLayers(style: Style) {
        groupLayers = GroupLayers(style, symbolIconPx, mainColor)
    }

    /**
     * Replaces the building MapLayers. For each stored sysId it removes whichever exist of the
     * raster layer (id sysId) and the polygon layers (fill- and line-sysId), then the source,
     * since a source still used by a layer cannot be removed.
     */
    fun setBuildingLayers(layers: List<MapLayer>) {
        buildingLayerIds.forEach { sysId ->
            style.getLayer(sysId)?.let { style.removeLayer(it) }
            style.getLayer("fill-$sysId")?.let { style.removeLayer(it) }
            style.getLayer("line-$sysId")?.let { style.removeLayer(it) }
            style.getSource(sysId)?.let { style.removeSource(it) }
        }

        // Layers are sorted by descending order, and each is added directly below
        // building-barrer-layer, so each later layer lands above the earlier ones: orders 3, 2, 1
        // end up drawn top to bottom as 1, 2, 3. The sysId is recorded even when nothing was
        // added.
        layers.sortedWith(BuildingLayerComparator()).forEach { layer ->
            addBuildingBarrerLayer(style, layer)
            buildingLayerIds.add(layer.sysId)
        }
    }

    /**
     * Replaces all building-places data at once; an empty collection clears it.
     */
    fun setBuildingPlaces(featureCollection: FeatureCollection) {
        buildingPlacesSource?.setGeoJson(featureCollection)
    }

    fun setCampusesBuildings(featureCollection: FeatureCollection) {
        campusesBuildingsSource?.setGeoJson(featureCollection)
    }

    /**
     * Same replacement steps as setBuildingLayers, but inserts under campus-barrer-layer, which
     * sits below every building layer.
     */
    fun setCampusLayers(layers: List<MapLayer>) {
        campusLayerIds.forEach { sysId ->
            style.getLayer(sysId)?.let { style.removeLayer(it) }
            style.getLayer("fill-$sysId")?.let { style.removeLayer(it) }
            style.getLayer("line-$sysId")?.let { style.removeLayer(it) }
            style.getSource(sysId)?.let { style.removeSource(it) }
        }

        layers.sortedWith(CampusLayerComparator()).forEach { layer ->
            addCampusBarrerLayer(style, layer)
            campusLayerIds.add(layer.sysId)
        }
    }

    fun setCampusPlaces(featureCollection: FeatureCollection) {
        campusPlacesSource?.setGeoJson(featureCollection)
    }

    /**
     * Hands the features to the campus highlight helper through mergeFeatures, while the other
     * helper setters call updateFeatures.
     */
    fun setCampusHighlightFeatures(featureCollection: FeatureCollection) {
        campusHighlight?.mergeFeatures(featureCollection)
    }

    fun setBuildingHighlightFeatures(featureCollection: FeatureCollection) {
        buildingHighlight?.updateFeatures(featureCollection)
    }

    /**
     * These features are drawn by the disable fill and line layers, above everything added before
     * those layers.
     */
    fun setDisableFeatures(featureCollection: FeatureCollection) {
        disableSource?.setGeoJson(featureCollection)
    }

    fun setCampusMarkerFeatures(featureCollection: FeatureCollection) {
        campusMarkers?.updateFeatures(featureCollection)
    }

    fun setGroupFeatures(featureCollection: FeatureCollection) {
        groupLayers?.updateFeatures(featureCollection)
    }

    /**
     * Same conditions as createPolygonFilter, plus the sdk_fill_pattern property must exist. The
     * polygon filters read min-zoom and max-zoom, while createPointFilter reads min_zoom and
     * max_zoom.
     */
    private fun createPatternFilter(): ExpressionBuilder {
        return ExpressionBuilder.all(
            ExpressionBuilder.eq(
                ExpressionBuilder.geometryType(),
                "Polygon"
            ),
            ExpressionBuilder.toBool(
                ExpressionBuilder.get("polygon_display")
            ),
            ExpressionBuilder.gte(
                ExpressionBuilder.zoom(),
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("min-zoom"),
                    ExpressionBuilder.literal(15.0),
                )
            ),
            ExpressionBuilder.lte(
                ExpressionBuilder.zoom(),
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("max-zoom"),
                    ExpressionBuilder.literal(50.0),
                )
            ),
            ExpressionBuilder.has("sdk_fill_pattern"),
        )
    }

    /**
     * toBool turns a missing polygon_display into false, so a polygon must set it to be drawn.
     * With polygon_display true and no zoom keys, a polygon shows from zoom 15 through 50; with
     * min-zoom 17 it is hidden at zoom 16.
     */
    private fun createPolygonFilter(): ExpressionBuilder {
        return ExpressionBuilder.all(
            ExpressionBuilder.eq(
                ExpressionBuilder.geometryType(),
                "Polygon"
            ),
            ExpressionBuilder.toBool(
                ExpressionBuilder.get("polygon_display")
            ),
            ExpressionBuilder.gte(
                ExpressionBuilder.zoom(),
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("min-zoom"),
                    ExpressionBuilder.literal(15.0),
                )
            ),
            ExpressionBuilder.lte(
                ExpressionBuilder.zoom(),
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("max-zoom"),
                    ExpressionBuilder.literal(50.0),
                )
            )
        )
    }

    /**
     * A point needs a truthy marker_display; with no min_zoom set, it is hidden at zoom 14 and
     * shown from zoom 15.
     */
    private fun createPointFilter(): ExpressionBuilder {
        return ExpressionBuilder.all(
            ExpressionBuilder.toBool(
                ExpressionBuilder.get("marker_display")
            ),
            ExpressionBuilder.eq(
                ExpressionBuilder.geometryType(),
                "Point"
            ),
            ExpressionBuilder.gte(
                ExpressionBuilder.zoom(),
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("min_zoom"),
                    ExpressionBuilder.literal(15.0),
                )
            ),
            ExpressionBuilder.lte(
                ExpressionBuilder.zoom(),
                ExpressionBuilder.coalesce(
                    ExpressionBuilder.get("max_zoom"),
                    ExpressionBuilder.literal(50.0),
                )
            )
        )
    }
}
