/*
 * Reads the device's last known location and checks location permission, both through static
 * helpers that take a Context. The instance methods pass the Application to those helpers. The
 * location helper checks permission first, so without access it returns null instead of calling
 * LocationManager.
 */
package com.zennetec.nowchat.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

class LocationUtils(private val application: Application) {

    fun getLastKnownLocation(): Location? {
        return getLastKnownLocation(application)
    }

    fun isLocationPermissionGranted(): Boolean {
        return isLocationPermissionGranted(application)
    }

    companion object {
        const val LOCATION_REQUEST_CODE = 1
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Picks the most accurate last known location across all enabled providers
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun getLastKnownLocation(context: Context): Location? {
            var deviceLocation: Location? = null

            if (isLocationPermissionGranted(context)) {
                val locationManager: LocationManager? =
                    context.getSystemService(LocationManager::class.java)

                if (locationManager != null) {
                    // Only enabled providers are asked, and a provider with no cached fix is
                    // skipped. If no provider has a fix, deviceLocation stays null.
                    val providers = locationManager.getProviders(true)
                    providers.forEach { provider ->
                        val localLocation: Location? = locationManager.getLastKnownLocation(provider)
                        if (localLocation != null) {
                            // A smaller accuracy value means a tighter radius, so a 5 m fix
                            // replaces a 30 m one. On a tie the provider seen first is kept.
                            if (deviceLocation == null || localLocation.accuracy < deviceLocation!!.accuracy) {
                                deviceLocation = localLocation
                            }
                        }
                    }
                }
            }

            return deviceLocation
        }

        /**
         * Returns true as soon as either fine or coarse access is granted, so an app holding only
         * coarse access also gets true.
         */
        fun isLocationPermissionGranted(context: Context): Boolean {
            for (permission in locationPermissions) {
                if (ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED) {
                    return true
                }
            }
            return false
        }
    }
}
