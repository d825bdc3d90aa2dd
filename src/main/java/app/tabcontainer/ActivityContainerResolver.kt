/*
 * Maps an activity to the id of the container view that hosts its tabs, and returns a logged
 * Result failure for unsupported activity types.
 */
package app.tabcontainer

import android.app.Activity
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import app.resources2.ViewIds
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity

class ActivityContainerResolver(
  private val indoorMapLogger: IndoorMapLogger
) : ContainerResolver {
  override fun resolveContainer(activity: Activity): Result<Int> {
    return containerIdFor(activity)?.let { Result.success(it) }
      ?: unresolvedContainerError()
  }

  private fun containerIdFor(activity: Activity): Int? = when (activity) {
    is TabsActivity -> ViewIds.tabs_container
    is SingleTabActivity -> ViewIds.single_tab_container
    else -> null
  }

  /**
   * Logs the error through IndoorMapLogger, then returns the same message as an
   * IllegalStateException failure.
   */
  private fun unresolvedContainerError(): Result<Int> {
    val message = "no corresponding container identified for activity"
    indoorMapLogger.log(IndoorMapLogEvent.ErrorLog(message))
    return Result.failure(IllegalStateException(message))
  }
}
