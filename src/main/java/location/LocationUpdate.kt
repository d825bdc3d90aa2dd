package location

import android.location.Location

/** A position fix from an indoor location provider. */
class LocationUpdate(val location: Location)
