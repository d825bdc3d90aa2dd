package com.zennetec.mobilesky.database.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.zennetec.mobilesky.push.NotificationActionService

/** Builds a push action's button: it starts NotificationActionService with the action. */
object NotificationActionFactory {
    private const val PUSH_ACTION_EXTRA = "push_action_extra"
    private const val KEY_TEXT_REPLY = "key_reply"

    @JvmStatic
    fun buildAction(context: Context, action: NotificationAction): NotificationCompat.Action {
        val writeBack = action as WriteBackAction
        val intent = Intent(context, NotificationActionService::class.java).putExtra(PUSH_ACTION_EXTRA, writeBack)
        // Mutable so that the system can add the reply text; each action gets its own request code.
        val pendingIntent = PendingIntent.getService(
            context, writeBack.hashCode(), intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Action.Builder(0, writeBack.label, pendingIntent)
        if (writeBack.isReply) {
            builder.addRemoteInput(RemoteInput.Builder(KEY_TEXT_REPLY).setLabel(writeBack.label).build())
        }
        return builder.build()
    }
}
