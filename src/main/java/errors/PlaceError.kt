package errors

/** A place lookup that failed: the place has no coordinate on the map. */
sealed class PlaceError : Throwable() {
    object CoordinateNotFound : PlaceError()
}
