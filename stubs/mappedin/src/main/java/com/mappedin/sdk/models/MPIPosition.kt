/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. A device position handed to the blue dot.
 */
package com.mappedin.sdk.models

class MPIPosition
