// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.extensions

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import net.gotev.uploadservice.UploadService

internal const val ACTION_CANCEL_UPLOAD = "net.gotev.uploadservice.action.cancel"
internal const val EXTRA_UPLOAD_ID = "uploadId"

/** An intent that stops the upload when sent (from the notification's cancel button). */
fun Context.getCancelUploadIntent(uploadId: String): PendingIntent {
    registerCancelReceiver(this)
    val intent = Intent(ACTION_CANCEL_UPLOAD).setPackage(packageName).putExtra(EXTRA_UPLOAD_ID, uploadId)
    return PendingIntent.getBroadcast(this, uploadId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

private var cancelReceiver: BroadcastReceiver? = null

@Synchronized
private fun registerCancelReceiver(context: Context) {
    if (cancelReceiver != null) return
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra(EXTRA_UPLOAD_ID)?.let { UploadService.stopUpload(it) }
        }
    }
    val filter = IntentFilter(ACTION_CANCEL_UPLOAD)
    if (Build.VERSION.SDK_INT >= 33) {
        context.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        context.applicationContext.registerReceiver(receiver, filter)
    }
    cancelReceiver = receiver
}
