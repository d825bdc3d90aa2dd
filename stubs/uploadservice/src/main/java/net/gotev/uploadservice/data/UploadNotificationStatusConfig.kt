// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.data

/** What the notification of an upload shows in one state (progress, success, error, cancelled). */
data class UploadNotificationStatusConfig(
    val title: String,
    val message: String,
    val autoClear: Boolean = false,
    val actions: ArrayList<UploadNotificationAction> = ArrayList(),
)
