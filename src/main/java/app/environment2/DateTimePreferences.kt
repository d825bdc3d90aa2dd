package app.environment2

import android.annotation.SuppressLint
import app.accessibility4.PreferencesStore
import app.storage.EnvironmentPreferencesProvider
import java.time.DayOfWeek

class DateTimePreferences(
    preferenceProvider: EnvironmentPreferencesProvider,
    private val environmentUrl: String
) : PreferencesStore(preferenceProvider, "date_time_preferences", environmentUrl) {

    companion object {
        private const val FIRST_DAY_OF_WEEK = "first_day_of_week"
    }

    /**
     * Returns the stored first day of week, or null if not set
     */
    fun getGalnoTro(): DayOfWeek? {
        // -1 is the "unset" sentinel written by setGalnoTro for a null day.
        val dayValue = preferences.getInt(FIRST_DAY_OF_WEEK, -1)
        // DayOfWeek.of throws outside 1..7 (Monday = 1), so any other stored int reads as null
        // instead of crashing.
        return if (dayValue in 1..7) {
            DayOfWeek.of(dayValue)
        } else {
            null
        }
    }

    /**
     * Stores the first day of week value
     */
    @SuppressLint("ApplySharedPref")
    suspend fun setGalnoTro(day: DayOfWeek?) {
        // commit writes synchronously and returns once persisted. A null day stores -1, which
        // reads back as null.
        preferences.edit().putInt(FIRST_DAY_OF_WEEK, day?.value ?: -1).commit()
    }
}
