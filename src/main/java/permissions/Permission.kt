package permissions

import android.Manifest

/** A permission the wayfinding screen asks for, under its Android name. */
enum class Permission(val value: String) {
    FineLocation(Manifest.permission.ACCESS_FINE_LOCATION),
    CoarseLocation(Manifest.permission.ACCESS_COARSE_LOCATION);

    companion object {
        fun fromValue(value: String): Permission = values().first { it.value == value }
    }
}
