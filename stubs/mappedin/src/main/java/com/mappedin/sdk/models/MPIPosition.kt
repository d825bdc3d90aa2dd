/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. A device position handed to the blue dot.
 */
package com.mappedin.sdk.models

class MPIPosition(val timestamp: Double, val coords: MPICoordinates, val type: String, val annotation: String?) {
    /** Where the device is: latitude, longitude, accuracy in metres and floor level. */
    data class MPICoordinates(val latitude: Double, val longitude: Double, val accuracy: Double, val floorLevel: Int?)
}
