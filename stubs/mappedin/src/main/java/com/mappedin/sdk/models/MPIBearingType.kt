/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. The turn that a step of directions asks for.
 */
package com.mappedin.sdk.models

enum class MPIBearingType { STRAIGHT, RIGHT, SLIGHTRIGHT, LEFT, SLIGHTLEFT }
