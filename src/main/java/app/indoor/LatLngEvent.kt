/*
 * Wraps a tapped map coordinate for the map click event stream.
 */
package app.indoor

import com.mapbox.mapboxsdk.geometry.LatLng

class LatLngEvent(val latLng: LatLng)
