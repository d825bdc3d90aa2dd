package app.ui

import android.os.Build

/**
 * Returns true if the current device is running Android 13 or later.
 *
 * @return true if the device's OS version is Android 13 or newer, false otherwise.
 */
fun isAndroid13OrLater(): Boolean {
    // TIRAMISU is API level 33.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
