package activity.bundle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.utils.AppPreferences

/**
 * After the system killed the process, Android restores the last screen from its saved state, but
 * the session behind it is gone. When the first activity of the process is such a restored screen
 * and an instance was selected, the app starts over at LaunchActivity, which logs back in.
 */
class UtilsConsumer(private val utils: AppPreferences) : Application.ActivityLifecycleCallbacks {

    private var firstActivity = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val restored = firstActivity && savedInstanceState != null
        firstActivity = false
        if (restored && activity !is LaunchActivity && !utils.environmentUrl.isNullOrEmpty()) {
            LaunchActivity.start(activity, null)
            activity.finish()
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
