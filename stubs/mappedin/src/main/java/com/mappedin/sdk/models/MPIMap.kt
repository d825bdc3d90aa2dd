/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. One map (a floor) of a venue.
 */
package com.mappedin.sdk.models

data class MPIMap(val id: String, val name: String)
