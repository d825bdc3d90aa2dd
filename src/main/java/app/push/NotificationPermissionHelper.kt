/*
 * Asks for the notification-posting permission on Android 13 and later through a
 * PermissionManager. The system's result is sent back through onRequestPermissionsResult to that
 * same manager, so callers request with an activity and then route that activity's result callback
 * here.
 */
package app.push

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import pub.devrel.easypermissions.PermissionRequest as PermissionRequest2
import app.permissions.PermissionManager
import app.resources2.ResourceIds
import app.ui.isAndroid13OrLater

class NotificationPermissionHelper(
    private val permissionHelper: PermissionManager
) {

    /**
     * Becomes true once a request has been handed to the permission manager. It stays false on
     * versions before Android 13, where no request is made.
     */
    var alreadyAsked = false
        private set

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, receiver: Any) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver)
    }

    fun requestNotificationPermission(activity: AppCompatActivity) {
        // Handle post notification permission checks
        Logger.instance.tagged("NebLog").info("handlePostNotificationPermissionCheck. Already asked? $alreadyAsked")

        if (isAndroid13OrLater()) {
            val shouldShowRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            // Picks one of two request codes depending on whether a rationale should be shown, so
            // the two cases reach onRequestPermissionsResult with different codes.
            val requestCode = if (shouldShowRationale) 248897 else 248896
            
            val permissionRequest = PermissionRequest2.Builder(
                activity,
                requestCode,
                Manifest.permission.POST_NOTIFICATIONS
            ).setRationale(ResourceIds.post_notification_permission_rationale).build()
            
            permissionHelper.requestPermissions(permissionRequest)
            alreadyAsked = true
        }
    }
    
    companion object
}
