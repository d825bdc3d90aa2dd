/*
 * Schedules and cancels one exact wall-clock alarm whose listener refreshes the impersonation
 * session when it fires. The same listener instance is passed to both setExact and cancel, so
 * cancelling removes whatever alarm this manager has pending. Scheduling cancels first, so each
 * call replaces the previous alarm.
 */
package impersonation

import android.app.AlarmManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.DateFormat
import app.injection.analytics.ImpersonationRepository
import app.accessibility4.Clock

class ImpersonationTimeoutAlarmManager(
    private val alarmManager: AlarmManager,
    private val impersonationRepository: javax.inject.Provider<ImpersonationRepository>,
    private val currentTimeProvider: Clock
) {
    private val inactivityAlarmListener = AlarmManager.OnAlarmListener {
        timber.log.Timber.d("Impersonation inactivity alarm triggered. Attempting to refresh impersonation")

        impersonationRepository.get().refreshSession()
            .subscribeBy(onError = { t ->
                timber.log.Timber.e(t)
            }, onComplete = {
                timber.log.Timber.d("Impersonation session refreshed")
            })
    }

    fun scheduleInactivityAlarm(inactivityTimeoutMinutes: Int?) {
        cancelInactivityAlarm()

        val now: Long = currentTimeProvider.now()
        val delay = inactivityTimeoutMinutes ?: 30

        // Converts minutes to milliseconds, so the 30-minute default adds 1,800,000 ms to the
        // current time.
        val triggerAtMillis = now + delay * 60 * 1000

        timber.log.Timber.d("Setting impersonation inactivity alarm for %s", DateFormat.getDateTimeInstance().format(triggerAtMillis))

        // RTC does not wake the device, and the null handler runs the listener on the main looper.
        alarmManager.setExact(
            AlarmManager.RTC,
            triggerAtMillis, "tag", inactivityAlarmListener, null)
    }

    fun cancelInactivityAlarm() {
        timber.log.Timber.d("Cancelling impersonation inactivity alarm")
        alarmManager.cancel(inactivityAlarmListener)
    }
}
