/*
 * Drives AppDialogPresenter on a Robolectric ComponentActivity and reads back each dialog it
 * shows. shownDialog runs the main looper first, then takes the most recent dialog Robolectric
 * recorded. The tests show dialogs one after another, then check which of them are still showing,
 * and also check the message text of the app-name dialog.
 */
package com.zennetec.mobilesky.utils

import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.resources2.ThemedDialogBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The app's alert dialogs: the unsupported-screen dialog names the app, and only one is on screen. */
@RunWith(RobolectricTestRunner::class)
class AppDialogPresenterTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val presenter = AppDialogPresenter(ThemedDialogBuilder(MutableLiveData(false)))

    /**
     * Idling first runs any work posted to the main looper. The cast throws if the latest dialog
     * is not an AlertDialog, which fails the test.
     */
    private fun shownDialog(): AlertDialog {
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun unsupportedScreenDialogNamesTheAppOrTheDefault() {
        presenter.showAppNameDialog(activity, "Field Service")
        val named = shownDialog()
        assertEquals("This screen is not supported in Field Service.",
            named.findViewById<TextView>(android.R.id.message)!!.text.toString())

        presenter.showAppNameDialog(activity, "")
        val unnamed = shownDialog()
        assertEquals("This screen is not supported in the mobile app.",
            unnamed.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aNewDialogClosesTheOneOnScreen() {
        presenter.showTitledDialog(activity)
        val first = shownDialog()
        presenter.showMessageDialog(activity)
        val second = shownDialog()

        assertFalse(first.isShowing)
        assertTrue(second.isShowing)
    }

    @Test
    fun aThirdDialogClosesTheSecond() {
        presenter.showTitledDialog(activity)
        shownDialog()
        presenter.showMessageDialog(activity)
        val second = shownDialog()
        // This third call closes the second dialog as well, so a new dialog replaces whichever one
        // is on screen, not just the first one shown.
        presenter.showTitledDialog(activity)
        shownDialog()

        assertFalse(second.isShowing)
    }
}
