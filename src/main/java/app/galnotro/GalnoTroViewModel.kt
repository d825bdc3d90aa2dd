package app.galnotro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accessibility4.galnoTro
import app.environment2.DateTimePreferences
import app.resources2.AppDispatchers
import theme.ThemeColorsLiveData
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GalnoTroViewModel(
    private val preferencesManager: DateTimePreferences?,
    private val coroutineDispatchers: AppDispatchers,
) : ViewModel() {

    /**
     * A stored preference wins. A null preferencesManager or no stored value falls back to the
     * first day of the default locale.
     */
    private val mutableDayOfWeek = MutableLiveData(
        preferencesManager?.getGalnoTro() ?: Locale.getDefault().galnoTro(),
    )

    /** Currently selected day of the week. */
    val dayOfWeek: LiveData<DayOfWeek> = mutableDayOfWeek

    lateinit var themeColorsLiveData: ThemeColorsLiveData

    /**
     * Lists all available options for the first day of the week, including default.
     * Null denotes system default.
     */
    fun getDayOfWeekOptions() = listOf(
        null,
        DayOfWeek.SATURDAY,
        DayOfWeek.SUNDAY,
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
    )

    /**
     * Selects and persist a user preferred day of the week to override the locale default.
     * Selecting null resets the preference to the current locale default.
     */
    fun selectDayOfWeek(selectedDay: DayOfWeek?) {
        // The preference is written off the main thread. The LiveData is then set on main, because
        // setValue must run there.
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            preferencesManager?.setGalnoTro(selectedDay)
            withContext(coroutineDispatchers.mainContext) {
                // The stored value is read back instead of using selectedDay. Selecting null
                // therefore shows the locale default rather than null.
                mutableDayOfWeek.value = preferencesManager?.getGalnoTro() ?: Locale.getDefault().galnoTro()
            }
        }
    }
}
