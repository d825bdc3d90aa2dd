/*
 * Verifies that ActiveNotificationCanceller cancels only the active instance's summary when its
 * ForegroundNotifier emits, and leaves another instance's summary in place. Both notifications use
 * id -9999 and differ only in their tag, which is "va-group_" followed by HashUtils.sha256Base64
 * of an instance name. The supplier lambda names "active" as the current instance. The IO
 * scheduler is replaced with trampoline so the canceller's work runs inline, and RxJavaPlugins is
 * reset after each test so that override does not carry over.
 */
package app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.accessibility4.HashUtils
import app.servicenow.ForegroundNotifier
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** When the chat comes to the foreground, the VA push summary of the active instance goes away. */
@RunWith(RobolectricTestRunner::class)
class ActiveNotificationCancellerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun cancelsOnlyTheSummaryOfTheActiveInstance() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val hashUtils = HashUtils()
        val notification = Notification.Builder(context, "va").setSmallIcon(android.R.drawable.ic_dialog_info).build()
        notificationManager.notify("va-group_" + hashUtils.sha256Base64("active"), -9999, notification)
        notificationManager.notify("va-group_" + hashUtils.sha256Base64("other"), -9999, notification)
        val notifier = ForegroundNotifier()
        // The instance is not kept, so the test relies on construction alone to connect it to the
        // notifier before emit() is called.
        ActiveNotificationCanceller(notificationManager, hashUtils, { "active" }, notifier)

        notifier.emit()
        shadowOf(Looper.getMainLooper()).idle()

        // The remaining tag is the other instance's, which shows the cancel targeted the active
        // tag rather than every notification with id -9999.
        assertEquals(listOf("va-group_" + hashUtils.sha256Base64("other")), notificationManager.activeNotifications.map { it.tag })
    }
}
