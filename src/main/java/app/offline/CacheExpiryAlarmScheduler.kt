/*
 * Schedules a wake-up broadcast to DownloadCacheExpiryCheckAlarmReceiver 15 minutes before a time
 * computed as an agent schedule start minus the cached date millis. scheduleNextSync bases that
 * time on the upcoming schedule. scheduleExpiryAlarm uses the next schedule and falls back to the
 * upcoming one when the result is not in the future. Both pass through scheduleAlarmAt, which
 * skips non-positive or already-past times. cancelAlarm rebuilds the same PendingIntent so it
 * matches the scheduled alarm.
 */
package app.offline

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import app.accessibility4.Clock
import app.offline2.OfflineRepository
import app.schedule.AgentScheduleResolver
import com.zennetec.mobilesky.ui.offline.DownloadCacheExpiryCheckAlarmReceiver
import javax.inject.Provider
import logging.Logger

internal class CacheExpiryAlarmScheduler(private val context: Application,
                                         private val alarmManager: AlarmManager,
                                         private val agentScheduleRepositoryProvider: Provider<AgentScheduleResolver>,
                                         private val offlineRepositoryProvider: Provider<OfflineRepository>,
                                         private val currentTimeMillisProvider: Clock) {

    /**
     * A missing schedule or repository counts as 0, and negative results clamp to 0, which means
     * no alarm. For example, start 0 and cached date 5000 give -5000, returned as 0.
     */
    private fun getNextScheduleWithOffsetTs(): Long {
        val agentSchedule = agentScheduleRepositoryProvider.get()?.getUpcomingSchedule()
        val agentNextScheduleWithOffset = (agentSchedule?.start ?: 0L) - (offlineRepositoryProvider.get()?.getCachedDateMillis() ?: 0L)
        Logger.logFormatted("agentNextScheduleWithOffsetTS calc: %s", agentNextScheduleWithOffset)
        return if (agentNextScheduleWithOffset > 0) agentNextScheduleWithOffset else 0
    }

    private fun scheduleAlarmAt(timestamp: Long) {
        if (timestamp > 0) {
            // Example: a timestamp of 2,000,000 gives an alarm at 1,100,000, which is scheduled
            // only if that is still after now.
            val alarmTs = timestamp - ALARM_OFFSET_MILLIS
            if (alarmTs > currentTimeMillisProvider.now()) {
                Logger.logFormatted("scheduling alarm for timestamp: %s", alarmTs)
                val intent = Intent(context, DownloadCacheExpiryCheckAlarmReceiver::class.java)
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                // Uses the same request code, target and flags as cancelAlarm, so cancelAlarm
                // matches this alarm and scheduling again replaces it.
                val alarmIntent = PendingIntent.getBroadcast(context, OFFLINE_DOWNLOAD_EXPIRY_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE)
                // RTC_WAKEUP uses wall-clock time and wakes the device, and this call may fire
                // even while the device is idle.
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTs, alarmIntent)
            } else {
                logSkippedAlarm(alarmTs)
            }
        } else {
            logSkippedAlarm(timestamp)
        }
    }

    private fun logSkippedAlarm(timestamp: Long) {
        Logger.logFormatted("not scheduling expiry alarm for passed time: %s currentTime: %s", timestamp, currentTimeMillisProvider.now());
    }

    /**
     * No next schedule gives 0 and no alarm. Example: next start 10,000, cached date 2,000 and now
     * 9,000 give 8,000, which is not after now, so the upcoming-schedule value is used instead.
     */
    private val timestampForAlarm: Long
        get() {
            val ts: Long
            val agentSchedule = agentScheduleRepositoryProvider.get()?.getNextSchedule()
            val agentNextSchedule = agentSchedule?.start ?: 0L
            val offlineCache = offlineRepositoryProvider.get()?.getCachedDateMillis() ?: 0L
            val agentNextScheduleWithOffsetTS = agentNextSchedule - offlineCache
            Logger.logFormatted("getTimestampForAlarm calc: %s", agentNextScheduleWithOffsetTS)
            ts = if (agentNextSchedule != 0L) {
                if (agentNextScheduleWithOffsetTS > currentTimeMillisProvider.now()) agentNextScheduleWithOffsetTS else getNextScheduleWithOffsetTs()
            } else {
                0
            }
            return ts
        }

    fun cancelAlarm() {
        val intent = Intent(context, DownloadCacheExpiryCheckAlarmReceiver::class.java)
        val alarmIntent = PendingIntent.getBroadcast(context, OFFLINE_DOWNLOAD_EXPIRY_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(alarmIntent)
    }

    fun scheduleNextSync() {
        val timestamp = getNextScheduleWithOffsetTs()
        scheduleAlarmAt(timestamp)
    }

    fun scheduleExpiryAlarm() {
        val timestamp = timestampForAlarm
        scheduleAlarmAt(timestamp)
    }

    companion object {
        /**
         * Identifies the PendingIntent shared by scheduling and cancelling.
         */
        private const val OFFLINE_DOWNLOAD_EXPIRY_REQUEST_CODE = 2277

        // The alarm fires 15 minutes before the computed timestamp
        private const val ALARM_OFFSET_MILLIS = 900000L
    }
}
