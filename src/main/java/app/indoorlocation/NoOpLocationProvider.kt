/*
 * LocationProvider whose start and stop calls do nothing. Nothing here emits into its two flows,
 * so collectors never receive a location or heading from it.
 */
package app.indoorlocation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import location.HeadingUpdate
import location.LocationUpdate

class NoOpLocationProvider : LocationProvider {

    private val locationFlow = MutableSharedFlow<LocationUpdate>()
    private val headingFlow = MutableSharedFlow<HeadingUpdate>()

    override fun stopUpdates() {

    }

    override fun startUpdates() {

    }

    override val locations: SharedFlow<LocationUpdate>
        get() = locationFlow
    override val headings: SharedFlow<HeadingUpdate>
        get() = headingFlow
}
