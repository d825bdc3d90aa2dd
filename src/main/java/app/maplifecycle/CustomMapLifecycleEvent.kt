package app.maplifecycle

import android.app.Activity

/**
 * A custom map screen attached to or detached from its activity; MapTabEventHandler shows the
 * activity's tabs on attach and hides them on detach.
 */
sealed class CustomMapLifecycleEvent(val activity: Activity?) {
    class Attached(activity: Activity?) : CustomMapLifecycleEvent(activity)

    class Detached(activity: Activity?) : CustomMapLifecycleEvent(activity)
}
