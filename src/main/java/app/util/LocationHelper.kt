package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * Utility class that wraps access to the location services.
 */
class LocationHelper(private val application: Application) {

    companion object {
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        @JvmStatic
        fun getPermissions(): Array<String> {
            // Returns the shared array itself; writing into it changes every later permission
            // check.
            return LOCATION_PERMISSIONS
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun findBestLastLocation(context: Context): Location? {
            var bestLocation: Location? = null

            // This check is what lets the MissingPermission lint warning be suppressed.
            if (hasLocationPermission(context)) {
                val locationManager = context.getSystemService(LocationManager::class.java)
                if (locationManager != null) {
                    val providers = locationManager.getProviders(true)
                    for (provider in providers) {
                        val location = locationManager.getLastKnownLocation(provider)
                        if (location != null) {
                            // A lower accuracy value is a tighter radius, e.g. 5 m beats 30 m; on
                            // a tie the earlier provider stays.
                            if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                                bestLocation = location
                            }
                        }
                    }
                }
            }
            return bestLocation
        }

        /**
         * Determine whether the user has granted access to location services for the app
         * @param context the context
         * @return true if ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION is granted
         */
        @JvmStatic
        fun hasLocationPermission(context: Context): Boolean {
            var granted = false
            for (perm in getPermissions()) {
                if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED) {
                    granted = true
                    break
                }
            }
            return granted
        }
    }

    /**
     * Uses the application context, so it can be read without an activity.
     */
    val currentLocation: Location?
        get() = findBestLastLocation(application)

    /**
     * Determine whether the user has granted access to location services for the app
     *
     * @return true if ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION is granted
     */
    val hasLocationAccess: Boolean
        get() = hasLocationPermission(application)
}
