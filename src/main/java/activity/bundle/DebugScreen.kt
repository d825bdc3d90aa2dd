package activity.bundle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.injection2.DebugPreferences
import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel

/**
 * Keeps the debug drawer's REST call history recording as the network metrics debug setting says:
 * the setting is read again each time an activity comes to the front.
 */
class DebugScreen(
    private val service: DebugPreferences,
    private val debugHelper: RestCallHistoryViewModel
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        debugHelper.setEnabled(service.networkMetricEnabled)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
