package location

import android.Manifest

/** The permissions the wayfinding screen asks for before it tracks the user's location. */
class PermissionProvider {
    fun getLocationPermission(): List<String> =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
