/*
 * Drives IndoorMapErrorPresenterImpl against a real AppCompat activity. The inline check inflates
 * the form row's binding by hand and inspects its map container and progress view afterwards. The
 * modal check looks up the error dialog by its tag in the activity's fragment manager.
 */
package indoormap.reservation.conductor

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ParameterProgressBinding
import app.resources2.R
import injection.IndoorMapErrorDialogs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Reservations: a reservation map that can't be shown is replaced by its error view in the form's row
 * (inline), or shown as the error's dialog over the form (modal), by IndoorMapErrorPresenterImpl.
 */
@RunWith(RobolectricTestRunner::class)
class IndoorMapErrorPresenterTest {
    /**
     * The theme is set before super.onCreate because AppCompat views and dialogs require an
     * AppCompat theme when they inflate.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val presenter = IndoorMapErrorPresenterImpl(LocationPickerViews())

    @Test
    fun inlineErrorReplacesTheMapAndHidesTheProgress() {
        val binding = ParameterProgressBinding.inflate(activity.layoutInflater, null, false)
        binding.progressView.visibility = View.VISIBLE
        // A plain view sits in the map's place first, so exactly one child afterwards shows the
        // presenter replaced the contents rather than adding beside them.
        binding.mapLayoutContainer.addView(View(activity))

        presenter.showErrorView(IndoorMapReservationsError.NoReservableItems, binding, binding.mapLayoutContainer)

        assertEquals(1, binding.mapLayoutContainer.childCount)
        // The inline error view is a TextView carrying the no reservable items message for this
        // error type.
        assertEquals(activity.getString(R.string.fragment_indoor_map_no_reservable_items_message),
            (binding.mapLayoutContainer.getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, binding.progressView.visibility)
    }

    @Test
    fun modalErrorShowsItsDialogOnTheBackStack() {
        presenter.showErrorDialog(IndoorMapReservationsError.IndoorMapError, activity.supportFragmentManager)
        // Idling the main looper runs any pending fragment transaction, so the lookup by tag can
        // see the dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag(IndoorMapErrorDialogs.TAG)
        assertTrue(dialog is IndoorMapErrorDialogs)
        assertEquals(activity.getString(R.string.fragment_indoor_map_error_message), (dialog!!.view as TextView).text.toString())
        // Exactly one back stack entry shows the dialog was added through a back-stacked
        // transaction, not just shown.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }
}
