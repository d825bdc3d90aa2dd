/*
 * Enumerates two location actions: current location and getting directions.
 */
package app.custommap

enum class LocationAction {
    CurrentLocation,
    GetDirections
}
