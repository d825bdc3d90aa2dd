/*
 * Declares the launcher a host activity exposes, so code that holds only an activity can start
 * environment management.
 */
package app.environment

import androidx.activity.result.ActivityResultLauncher
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity

interface EnvironmentManagementLauncherOwner {

    val environmentManagementLauncher: ActivityResultLauncher<EnvironmentManagementActivity.EnvironmentManagementType>
}
