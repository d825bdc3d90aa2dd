package app.schedule

import android.text.format.DateUtils
import app.accessibility4.Clock
import com.zennetec.sdk.rest.responces.AgentDailySchedule

class AgentScheduleResolver(
    private val preferences: AgentSchedulePreferences,
    private var currentTimeMillisProvider: Clock
) {

    companion object

    // Offset used by getUpcomingSchedule (2 hours in milliseconds)
    private val CACHE_WINDOW_MS = 2 * 60 * 60 * 1000L

    /**
     * Gets the current active schedule based on current time.
     * Returns a schedule where current time falls within start/end boundaries; if there is none,
     * returns the nearest schedule that starts after the current time, or null if none found.
     */
    fun getCurrentSchedule(): AgentDailySchedule? {
        val agentSchedule = preferences.getAgentSchedule()
        val currentTime = currentTimeMillisProvider.now()
        var nextSchedule: AgentDailySchedule? = null

        // Descending start order visits future schedules first. Each one overwrites nextSchedule,
        // so the last one kept is the earliest future start. Example: starts 17:00, 13:00, 09:00
        // at 11:00 visit 17:00, then 13:00 (kept), then 09:00.
        agentSchedule
            ?.schedules
            ?.filterNotNull()
            ?.sortedWith(StartTimeDescendingComparator())
            ?.forEach { schedule ->
                if (schedule.startsAfter(currentTime)) {
                    nextSchedule = schedule
                    // Acts as "continue": a future schedule can't be the current one.
                    return@forEach
                }
                if (schedule.contains(currentTime)) {
                    // The first already-started schedule that contains now wins over any future
                    // one.
                    return schedule
                }
            }
        return nextSchedule
    }

    /**
     * Gets the next immediate upcoming schedule.
     * Returns the schedule that starts after the current time, or null if none found.
     */
    fun getNextSchedule(): AgentDailySchedule? {
        return findScheduleAfter(currentTimeMillisProvider.now())
    }

    /**
     * Gets the upcoming schedule that starts after 2 hours from now.
     * Returns the schedule that starts after 2 hours, or null if none found.
     */
    fun getUpcomingSchedule(): AgentDailySchedule? {
        val fetch2HoursFromNow = currentTimeMillisProvider.now() + CACHE_WINDOW_MS
        return findScheduleAfter(fetch2HoursFromNow)
    }

    /**
     * Finds the schedule that starts just after the given time.
     * Helper method used by both getNextSchedule() and getUpcomingSchedule().
     */
    private fun findScheduleAfter(afterTime: Long): AgentDailySchedule? {
        val agentSchedule = preferences.getAgentSchedule()

        return agentSchedule
            ?.schedules
            ?.filterNotNull()
            ?.sortedWith(StartTimeAscendingComparator())
            ?.find { schedule -> schedule.startsAfter(afterTime) }
    }

    /**
     * Returns the timestamp when the schedule was stored or null if no schedule was stored
     */
    fun getScheduleTimestamp(): Long? = preferences.getAgentSchedule()?.timestamp

    /**
     * Checks if the stored schedule is stale (older than 24 hours) or missing
     */
    fun isScheduleStale(): Boolean {
        val stored  = getScheduleTimestamp()
        val now = currentTimeMillisProvider.now()
        val maxAge = DateUtils.DAY_IN_MILLIS
        // Example: stored at 08:00 yesterday and now is 09:00 today gives stored < now − 24 h, so
        // the schedule is stale. A missing timestamp also counts as stale.
        return stored == null || stored < now - maxAge
    }

    /**
     * Saves a list of schedules to preferences
     */
    fun saveSchedules(schedules: List<AgentDailySchedule>?) {
        preferences.setAgentSchedule(schedules)
    }

    fun clearSchedule() {
        preferences.clear()
    }
    private class StartTimeDescendingComparator : Comparator<AgentDailySchedule> {
        override fun compare(s1: AgentDailySchedule, s2: AgentDailySchedule): Int {
            return compareValues(s2.start, s1.start)
        }
    }

    private class StartTimeAscendingComparator : Comparator<AgentDailySchedule> {
        override fun compare(s1: AgentDailySchedule, s2: AgentDailySchedule): Int {
            return compareValues(s1.start, s2.start)
        }
    }
}
