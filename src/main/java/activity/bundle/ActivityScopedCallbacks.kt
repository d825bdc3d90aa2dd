package activity.bundle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.WeakHashMap

/**
 * Lifecycle callbacks that keep one helper per live activity: made before the activity's
 * onCreate, dropped once it is destroyed.
 */
abstract class ActivityScopedCallbacks<T : Any> : Application.ActivityLifecycleCallbacks {
    private val instances = WeakHashMap<Activity, T>()

    abstract fun createForActivity(activity: Activity): T

    fun instanceFor(activity: Activity): T? = instances[activity]

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!instances.containsKey(activity)) {
            instances[activity] = createForActivity(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        instances.remove(activity)
    }
}
