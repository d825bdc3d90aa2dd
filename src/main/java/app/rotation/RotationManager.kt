package app.rotation

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Locks the screen to its current orientation, and gives rotation back to the sensor and user.
 */
class RotationManager {
    fun lockRotation(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    fun unlockRotation(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
