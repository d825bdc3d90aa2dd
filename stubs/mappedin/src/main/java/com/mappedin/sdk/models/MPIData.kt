/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. The venue data once it is loaded: its maps and locations.
 */
package com.mappedin.sdk.models

class MPIData(val maps: List<MPIMap> = emptyList(), val locations: List<MPINavigatable.MPILocation> = emptyList())
