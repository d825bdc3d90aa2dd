/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. The blue dot (the device's position on the map) and its updates.
 */
package com.mappedin.sdk.models

class MPIBlueDot

class MPIBlueDotStateChange

/** Where the blue dot now is: the map it is on and the graph node nearest to it. */
class MPIBlueDotPositionUpdate(val map: MPIMap? = null, val nearestNode: MPINavigatable.MPINode? = null)
