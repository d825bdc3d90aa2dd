package app.location

/** Receives the fixes of a custom map's location provider session. */
interface LocationListener {
    fun onLocationChanged(location: CustomLocation)
}
