/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. The camera's state: following the blue dot or moved freely.
 */
package com.mappedin.sdk.models

enum class MPIState { FOLLOW, EXPLORE }
