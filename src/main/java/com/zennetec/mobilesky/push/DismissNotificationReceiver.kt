package com.zennetec.mobilesky.push

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat
import com.zennetec.mobilesky.database.app.WriteBackAction
import com.zennetec.mobilesky.utils.IntentFactory
import dagger.android.DaggerBroadcastReceiver

/**
 * The push notification's dismiss action (NotificationPoster): the notification posted for the
 * push its actions belong to is removed.
 */
class DismissNotificationReceiver : DaggerBroadcastReceiver() {
    lateinit var intentFactory: IntentFactory

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val actions = IntentCompat.getParcelableArrayListExtra(intent, PUSH_ACTION_EXTRA, WriteBackAction::class.java)
        // NotificationPoster posts the push with its request id as tag and id 0.
        actions?.firstOrNull()?.pushNotification?.notificationId?.let {
            NotificationManagerCompat.from(context).cancel(it, 0)
        }
    }

    private companion object {
        const val PUSH_ACTION_EXTRA = "push_action_extra"
    }
}
