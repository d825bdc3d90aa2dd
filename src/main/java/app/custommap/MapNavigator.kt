/*
 * Chooses the map a MapViewController shows and what it frames. Each entry point builds an
 * MPIOptions.Focus and passes it through switchMapAndFocus. That method focuses at once when the
 * map already matches, or otherwise switches map and focuses in the setMap callback.
 */
package app.custommap

import com.mappedin.sdk.models.MPINavigatable
import com.mappedin.sdk.web.MPIOptions

class MapNavigator {
  /** Focuses directly if [mapToShow] is already shown, otherwise switches map first and focuses once it is set. */
  fun switchMapAndFocus(
    mapViewController: MapViewController,
    currentMap: String?,
    mapToShow: String,
    mpiFocus: MPIOptions.Focus
  ) {
    // A null currentMap never matches, so it always takes the setMap path.
    if (currentMap == mapToShow) {
      mapViewController.focusOn(mpiFocus)
    } else {
      mapViewController.setMap(mapToShow) {
        mapViewController.focusOn(mpiFocus)
      }
    }
  }

  fun focusOnLocation(
    mapViewController: MapViewController,
    currentLocation: MPINavigatable.MPINode,
    currentMap: String?,
    polygon: MPINavigatable.MPIPolygon?,
    postZoomAction: () -> Unit
  ) {
    // A node with no map returns here, so postZoomAction never runs.
    val mapToShow = currentLocation.map ?: return
    switchMapAndFocus(
      mapViewController,
      currentMap,
      mapToShow,
      if (polygon != null && mapToShow == polygon.map)
        MPIOptions.Focus(listOf(currentLocation), listOf(polygon))
      else
        MPIOptions.Focus(listOf(currentLocation))
    )
    // Runs after switchMapAndFocus returns, not inside the setMap callback.
    postZoomAction()
  }

  fun focusOnPolygon(
    mapViewController: MapViewController,
    polygon: MPINavigatable.MPIPolygon?,
    currentMap: String?
  ) {
    if (polygon == null) return
    switchMapAndFocus(
      mapViewController,
      currentMap,
      polygon.map,
      MPIOptions.Focus(polygons = listOf(polygon))
    )
    mapViewController.hideDirections()
  }

  fun focusOnPath(mapViewController: MapViewController, mapToShow: String, path: List<MPINavigatable.MPINode>) {
    switchMapAndFocus(
      mapViewController,
      mapViewController.getVenueId(),
      mapToShow,
      MPIOptions.Focus(path.filter { it.map == mapToShow })
    )
  }
}
