// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.data

import android.app.PendingIntent

/** A button of an upload notification. */
class UploadNotificationAction(val icon: Int, val title: CharSequence, val intent: PendingIntent)
