/*
 * Converts between zero-based icon positions and one-based rating values.
 */
package app.sgv.button

fun Int.toOneBased(): Int = this + 1

fun Int.toZeroBased(): Int = this - 1
