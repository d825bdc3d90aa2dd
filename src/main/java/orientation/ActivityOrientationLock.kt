/*
 * Switches an activity between fixed portrait and sensor-driven rotation by setting its requested
 * orientation.
 */
package orientation

import android.app.Activity
import android.content.pm.ActivityInfo

class ActivityOrientationLock : OrientationLock {
    override fun lockPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun unlockOrientation(activity: Activity) {
        // Full sensor allows all four rotations.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }
}
