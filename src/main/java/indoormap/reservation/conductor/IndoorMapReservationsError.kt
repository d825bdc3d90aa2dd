/*
 * Names the two error kinds, each mapped to its own dialog and view.
 */
package indoormap.reservation.conductor

enum class IndoorMapReservationsError {
    IndoorMapError,
    NoReservableItems,
}
