/*
 * Casts a hosting activity to the launcher-owner interface; a non-implementing activity throws
 * ClassCastException.
 */
package app.environment

import androidx.appcompat.app.AppCompatActivity

class EnvironmentManagementHostProvider {

    fun toEnvironmentManagementHost(activity: AppCompatActivity): EnvironmentManagementLauncherOwner {
        return activity as EnvironmentManagementLauncherOwner
    }
}
