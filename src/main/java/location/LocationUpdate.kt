package location

import android.location.Location
import com.indooratlas.android.sdk.IALocation

/** A position fix from an indoor location provider. */
class LocationUpdate(val location: Location) {
    companion object {
        fun from(iaLocation: IALocation): LocationUpdate = LocationUpdate(iaLocation.toLocation())
    }
}
