/*
 * Opens the system screen where the user can allow exact alarm scheduling; a null activity is
 * ignored.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat

class ExactAlarmHelper {
  companion object {
    /**
     * This request code identifies the result when it comes back to the activity.
     */
    private const val REQUEST_SCHEDULE_EXACT_ALARM: Int = 14147676

    fun requestExactAlarmPermission(activity: Activity?) {
      if (activity != null) {
          ActivityCompat.startActivityForResult(
            activity, Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM),
            REQUEST_SCHEDULE_EXACT_ALARM, Bundle()
        )
      }
    }
  }
}
