/*
 * Shows TimePickerFragment from a host fragment's child fragment manager and drives its two
 * dialogs under Robolectric at SDK 35. The date dialog comes first, seeded from the start
 * Calendar. Confirming it leads to the time dialog, and confirming that is expected to call the
 * host's Listener with all five values.
 */
package datetime

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/** A date-time input is picked day first, then time, and both reach the form. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TimePickerFragmentTest {

    /**
     * The host implements Listener so the picker can report to it. picked stays null until
     * onDateTimeSet runs.
     */
    class HostFragment : Fragment(), TimePickerFragment.Listener {
        var picked: List<Int>? = null
        override fun onDateTimeSet(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) {
            picked = listOf(year, month, dayOfMonth, hourOfDay, minute)
        }
    }

    @Test
    fun pickedDayAndTimeReachTheForm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A MaterialComponents theme is set on the activity before any dialog is built from it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val host = HostFragment()
        // commitNow attaches the host synchronously, so its childFragmentManager can be used at
        // once.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // This overload of set keeps the current seconds and milliseconds. Only the day, 5, is
        // checked against the dialog.
        val start = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 9, 30) }

        TimePickerFragment.newInstance(start, true, null).show(host.childFragmentManager, TimePickerFragment.TAG)
        // Runs the pending show transaction so the date dialog exists before getLatestDialog is
        // called.
        host.childFragmentManager.executePendingTransactions()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(5, datePicker.datePicker.dayOfMonth)
        datePicker.updateDate(2024, Calendar.APRIL, 20)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the time dialog be shown before it is fetched as the latest
        // dialog.
        ShadowLooper.idleMainLooper()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(14, 45)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // Months follow Calendar's zero-based numbering, so APRIL is 3 in the expected list.
        assertEquals(listOf(2024, Calendar.APRIL, 20, 14, 45), host.picked)
    }
}
