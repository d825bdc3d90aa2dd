/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. An error reported by the map view.
 */
package com.mappedin.sdk.web

class MPIError(val errorMessage: String?)
