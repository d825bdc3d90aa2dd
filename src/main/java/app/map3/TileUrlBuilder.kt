/*
 * Builds a tile URL template from the instance URL, layer id, version and view type, leaving
 * {z}/{x}/{y} as literal placeholders.
 */
package app.map3

/**
 * Builds tile URLs for map layers.
 */
class TileUrlBuilder(
  private val instanceUrl: String,
  private val viewTypeId: String
) {
  fun buildTileUrl(layerId: String, version: String): String {
    return "${instanceUrl}/api/sn_map_core/sdk/layer/${layerId}/tile/${version}/{z}/{x}/{y}?view_type_id=${viewTypeId}"
  }
}
