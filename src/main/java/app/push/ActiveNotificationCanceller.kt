/*
 * Cancels one stale notification whenever the foreground notifier's signal emits. Each emission
 * goes through maybeIoToMain, then scans the active notifications for the first one with id -9999
 * whose tag contains a SHA-256 Base64 hash of the current instance id, and cancels it by that tag
 * and id. Errors on the signal stream are only logged.
 */
package app.push

import android.app.NotificationManager
import app.accessibility4.HashUtils
import app.servicenow.ForegroundNotifier
import com.zennetec.mobilesky.utils.maybeIoToMain
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Provider
import timber.log.Timber

class ActiveNotificationCanceller(
    private val notificationManager: NotificationManager,
    private val hashUtils: HashUtils,
    private val instanceIdProvider: Provider<String>,
    nowChatForegroundNotifier: ForegroundNotifier
) {
    init {
        nowChatForegroundNotifier
            .signal
            .maybeIoToMain()
            .subscribeBy(onError = Timber::e) {
                Timber.i("Canceling va pushes")
                cancelStaleNotifications(notificationManager, hashUtils, instanceIdProvider)
            }
    }

    private fun cancelStaleNotifications(
        notificationManager: NotificationManager,
        hashUtils: HashUtils,
        instanceIdProvider: Provider<String>
    ) {
        removeMatchingNotification(notificationManager, hashUtils, instanceIdProvider)
    }

    private fun removeMatchingNotification(
        notificationManager: NotificationManager,
        hashUtils: HashUtils,
        instanceIdProvider: Provider<String>
    ) {
        val notifications = notificationManager.activeNotifications
        // The instance id is read from the provider on every signal, and a null hash ends the call
        // before any notification is matched.
        val hash = hashUtils.sha256Base64(instanceIdProvider.get()) ?: return
        notifications.firstOrNull {
            it.id == -9999 && it.tag.contains(hash)
        }?.let {
            notificationManager.cancel(it.tag, -9999)
        }
    }
}
