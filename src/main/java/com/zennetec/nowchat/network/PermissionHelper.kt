/*
 * Wraps a Context to answer permission questions without prompting the user. existsInManifest
 * checks what the app declares. isPermissionGranted checks the current runtime grant.
 * getPermissionRequestIntent builds the Intent that opens PermissionsActivity.
 */
package com.zennetec.nowchat.network

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.zennetec.nowchat.ui.PermissionsActivity

class PermissionHelper(val context: Context) {

    fun existsInManifest(permission: String): Boolean {
        val permissions = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        return permissions!!.contains(permission)
    }

    fun getPermissionRequestIntent(
            permissionsToRequest: List<String>,
            newTask: Boolean
    ): Intent {
        val intent = Intent(context, PermissionsActivity::class.java)
        // The list travels as a String array under the key "requestedPermissions", which the
        // receiving activity must read with the same key.
        intent.putExtra("requestedPermissions", permissionsToRequest.toTypedArray())
        if (newTask) {
            // Assigning flags replaces any earlier ones. The new-task flag is what Android
            // requires to start an activity from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return intent
    }

    fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
