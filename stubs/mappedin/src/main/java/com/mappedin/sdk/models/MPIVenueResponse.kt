/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. A downloaded venue: its map
 * data as the text the download returned (empty when there is none).
 */
package com.mappedin.sdk.models

class MPIVenueResponse(val data: String = "")
