/*
 * Contract for a source of location and heading updates, exposed as shared flows and switched on
 * and off through startUpdates and stopUpdates.
 */
package app.indoorlocation

import java.io.IOException
import kotlinx.coroutines.flow.SharedFlow
import location.HeadingUpdate
import location.LocationUpdate

interface LocationProvider {
    fun stopUpdates()

    @Throws(IOException::class)
    fun startUpdates()
    val locations: SharedFlow<LocationUpdate>
    val headings: SharedFlow<HeadingUpdate>
}
