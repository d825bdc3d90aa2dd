package app.custommap

import com.mappedin.sdk.models.MPIBlueDotPositionUpdate
import fu.i_2
import location.SensorLocation
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal class BlueDotLocationProvider {

    /**
     * Sensor locations are paired with blue-dot updates, and the result carries the pair's
     * SensorLocation. timeoutSeconds is applied in seconds.
     */
    fun observeLocation(
        timeoutSeconds: Long,
        miMapViewController: MapViewController,
        blueDotReplaySubject: ev.d<MPIBlueDotPositionUpdate>,
        locationPublisher: Publisher<SensorLocation>
    ): i_2<SensorLocation> {

        val blueDotPositionUpdateFlowable: i_2<MPIBlueDotPositionUpdate> =
            blueDotReplaySubject
                .i0(fu.a.LATEST)
                .q0(2)

        val location = i_2.X(locationPublisher)

        return i_2.i(
            location,
            blueDotPositionUpdateFlowable
        ) { currentLocation, blueDot ->
            currentLocation to blueDot
        }
            .v0(dv.a.a())
            .H {
                // Each pair is checked with isOnMap against the controller's map and the blue
                // dot's nearest node, which may be null.
                val sensorLocation = it.first
                val blueDotPositionUpdate = it.second
                sensorLocation.isOnMap(
                    miMapViewController.getMap(),
                    blueDotPositionUpdate?.nearestNode
                )
            }
            .Z { it.first }
            .x0(1)
            .z0(timeoutSeconds, TimeUnit.SECONDS)
            .d0(eu.b.e())
    }
}
