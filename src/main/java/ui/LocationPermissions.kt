package ui

import android.Manifest

object LocationPermissions {

    /**
     * The permissions the form asks for before it tracks the device's location; a new array on
     * each call.
     */
    @JvmStatic
    fun required(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
