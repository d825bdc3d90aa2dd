package orientation

import android.app.Activity

/**
 * Sets the screen orientation of an activity.
 */
interface OrientationLock {
    /**
     * Forces portrait until unlockOrientation is called for the same activity.
     */
    fun lockPortrait(activity: Activity)
    fun unlockOrientation(activity: Activity)
}
