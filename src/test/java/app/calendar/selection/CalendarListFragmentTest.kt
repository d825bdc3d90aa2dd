package app.calendar.selection

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.environment.EnvironmentManagementLauncherOwner
import app.resources2.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** P09 job 2: a calendar template's days show in the calendar, and the selected day's items in the list. */
@RunWith(RobolectricTestRunner::class)
class CalendarListFragmentTest {
    /** Hosts the calendar as the tab screen does; the app's graph injects it. */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private fun day(date: LocalDate, vararg ids: String) = SGVGroup<ListTemplateItem>(id = date.toString(),
        items = ids.mapTo(ArrayList()) { ListTemplateItem().apply { id = it; displayValue = it } })

    private fun calendarDay(date: LocalDate) = CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth)

    @Test
    fun templateDaysAreMarkedAndTheSelectedDayListsItsItems() {
        val today = LocalDate.now()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // No document id: with no instance signed in nothing is fetched; the template comes as the repository hands it over.
        val fragment = CalendarListFragment.newInstance(null, emptyList(), null, null, false, null, null, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val template = CalendarTemplateModel().apply {
            groups = mutableListOf(day(today, "standup"), day(today.plusDays(2), "review", "retro"), day(today.plusDays(3)), SGVGroup(id = "not a date", items = mutableListOf(ListTemplateItem())))
        }

        fragment.createViewModel().setTemplate(template)
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        val dates = CalendarListFragment::class.java.getDeclaredField("datesDecorator").apply { isAccessible = true }.get(fragment) as DatesDecorator
        // Days with items get a dot (the selected one the selection instead); an empty day and a group that names no date none.
        assertEquals(listOf(false, false, true, false), (0L..3L).map { dates.shouldDecorate(calendarDay(today.plusDays(it))) })

        fragment.createViewModel().setSelectedDate(today.plusDays(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.adapter!!.itemCount)
        fragment.createViewModel().setSelectedDate(today.plusDays(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.adapter!!.itemCount)
    }
}
