package app.bottomsheet

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Interface for listeners that receive map bounds change events.
 */
interface MapBoundsListener {

  /**
   * Invoked when the map bounds change.
   *
   * @param bounds current LatLng bounds.
   */
  fun onBoundsChanged(bounds: LatLngBounds)
}
