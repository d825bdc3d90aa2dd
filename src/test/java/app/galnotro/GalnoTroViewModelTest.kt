/*
 * Checks GalnoTroViewModel's first-day-of-week setting: with a US default locale it starts on
 * Sunday, a chosen day is written to preferences and read back by a second view model, and
 * choosing null returns to the locale's day. The preferences object is shared by every view model
 * built in the test, and select() pumps the main looper until the chosen value reaches dayOfWeek.
 */
package app.galnotro

import android.content.Context
import app.environment2.DateTimePreferences
import app.resources2.AppDispatchers
import app.storage.EnvironmentPreferencesProvider
import java.time.DayOfWeek
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The first day of the week setting, kept per instance, and its reset to the locale's. */
@RunWith(RobolectricTestRunner::class)
class GalnoTroViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * All three lookups return the same SharedPreferences by name, ignoring the URL, so any view
     * model built over this object reads what another one wrote.
     */
    private val preferences = DateTimePreferences(object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }, "https://instance.example.com")

    private fun select(viewModel: GalnoTroViewModel, day: DayOfWeek?) {
        viewModel.selectDayOfWeek(day)
        // The choice is written on the io dispatcher and shown on the main one.
        for (i in 0 until 1000) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            // A null choice is expected to land on Sunday, the first day of the week for the US
            // locale that the test sets.
            if (viewModel.dayOfWeek.value == (day ?: DayOfWeek.SUNDAY)) break
        }
    }

    @Test
    fun aChosenDayIsKeptAndNullGoesBackToTheLocaleDefault() {
        // Set before the view model is built, since the starting value is taken from the default
        // locale.
        Locale.setDefault(Locale.US)
        val viewModel = GalnoTroViewModel(preferences, AppDispatchers.default)
        assertEquals(DayOfWeek.SUNDAY, viewModel.dayOfWeek.value)

        select(viewModel, DayOfWeek.MONDAY)
        assertEquals(DayOfWeek.MONDAY, viewModel.dayOfWeek.value)
        // A new view model over the same preferences sees Monday, so the choice was stored, not
        // just held in memory.
        assertEquals(DayOfWeek.MONDAY, GalnoTroViewModel(preferences, AppDispatchers.default).dayOfWeek.value)

        select(viewModel, null)
        assertEquals(DayOfWeek.SUNDAY, viewModel.dayOfWeek.value)
    }
}
