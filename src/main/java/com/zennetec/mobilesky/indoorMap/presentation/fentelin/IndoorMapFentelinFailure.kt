/*
 * Sealed exception type with two cases: a fixed map controller failure, and a state conversion
 * failure that carries an optional cause.
 */
package com.zennetec.mobilesky.indoorMap.presentation.fentelin

internal sealed class IndoorMapFentelinFailure(override val message: String) : Exception() {
    object MapControllerFailure : IndoorMapFentelinFailure("Failure in Map Controller")

    data class PresentationStateCreationFailure(override val cause: Throwable?) : IndoorMapFentelinFailure("Error converting map state to presentation state")
}
