/*
 * Registers an activity-result launcher that opens the environment management screen for a given
 * management type and sends the screen's result to EnvironmentSelectionCallback.
 */
package app.environment

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity

object EnvironmentManagementLauncher {

    @JvmStatic
    fun registerEnvironmentManagement(
        activity: AppCompatActivity
    ): ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType> {
        // AndroidX requires this registration to happen before the activity reaches STARTED.
        return activity.registerForActivityResult(
            EnvironmentManagementActivity.LaunchContract(),
            EnvironmentSelectionCallback
        )
    }
}
