/*
 * Callback interface for readiness and failure, with no arguments.
 */
package renvitec

interface LocationListener {
    fun onReady()
    fun onFailure()
}
