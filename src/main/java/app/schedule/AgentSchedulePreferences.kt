package app.schedule

import app.accessibility4.PreferencesStore
import app.storage.EnvironmentPreferencesProvider
import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.AgentDailySchedule
import com.zennetec.sdk.rest.responces.AgentSchedule
import logging.Logger

class AgentSchedulePreferences(
    private val gson: Gson,
    preferenceProvider: EnvironmentPreferencesProvider,
    environmentUrl: String
) : PreferencesStore(preferenceProvider, "AgentSchedule", environmentUrl) {

    /**
     * Returns AgentSchedule object with all schedules, or null if nothing found
     */
    fun getAgentSchedule(): AgentSchedule? {
        val json = preferences.getString(AGENT_SCHEDULE_KEY, null)
        // An empty string is treated the same as a missing entry.
        return if (json.isNullOrEmpty()) {
            null
        } else {
            try {
                gson.fromJson(json, AgentSchedule::class.java)
            } catch (e: Exception) {
                // If JSON deserialization fails, return null
                Logger.e(e)
                // Corrupt stored JSON is logged and reported as "no schedule" instead of
                // propagating.
                null
            }
        }
    }

    /**
     * Stores a complete AgentSchedule consisting of a list of AgentDailySchedule.
     * If the list is null or empty, clears the stored schedule.
     */
    fun setAgentSchedule(schedules: List<AgentDailySchedule>?) {
        // Null or empty input goes through clear rather than storing an empty schedule.
        if (schedules.isNullOrEmpty()) {
            clear()
        } else {
            val agentSchedule = AgentSchedule(schedules)
            putString2(AGENT_SCHEDULE_KEY, gson.toJson(agentSchedule))
        }
    }

    companion object {
        private const val AGENT_SCHEDULE_KEY = "AgentSchedule"
    }
}
