/*
 * Waits for the first sensor location that counts as on the current map, judged against the latest
 * blue-dot update, and delivers it on the Android main thread. It fails if no such location
 * arrives in time.
 */
package app.custommap

import com.mappedin.sdk.models.MPIBlueDotPositionUpdate
import app.location.CustomLocation as SensorLocation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable as i_2
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class BlueDotLocationProvider {

    fun observeLocation(
        timeoutSeconds: Long,
        miMapViewController: MapViewController,
        blueDotReplaySubject: ReplaySubject<MPIBlueDotPositionUpdate>,
        locationPublisher: Publisher<SensorLocation>
    ): i_2<SensorLocation> {

        val blueDotPositionUpdateFlowable: i_2<MPIBlueDotPositionUpdate> =
            blueDotReplaySubject
                .toFlowable(BackpressureStrategy.LATEST)

        val location = i_2.fromPublisher(locationPublisher)

        // combineLatest emits only after both sources have produced a value, then pairs each new
        // value with the other source's latest one.
        return i_2.combineLatest(
            location,
            blueDotPositionUpdateFlowable
        ) { currentLocation: SensorLocation, blueDot: MPIBlueDotPositionUpdate ->
            currentLocation to blueDot
        }
            .subscribeOn(Schedulers.computation())
            .filter {
                val sensorLocation = it.first
                val blueDotPositionUpdate = it.second
                sensorLocation.isOnMap(
                    miMapViewController.getMap(),
                    blueDotPositionUpdate?.nearestNode
                )
            }
            .map { it.first }
            .take(1)
            .timeout(timeoutSeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
