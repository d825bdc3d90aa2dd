/*
 * Shows AppCompat alert dialogs and checks ThemeDialogUtils.applyThemeOnShow. Given ThemeColors,
 * it recolours the positive and negative buttons with textActionable and the message with
 * textPrimary. Given null, it leaves the button colour the dialog style set.
 */
package app.theme

import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AlertDialog
import android.view.ContextThemeWrapper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import theme.ThemeColors

/** Dialogs take the instance theme: buttons in the actionable text colour, message in the primary. */
@RunWith(RobolectricTestRunner::class)
class ThemeDialogUtilsTest {
    /**
     * AppCompat's AlertDialog needs an AppCompat theme, so the plain ComponentActivity is wrapped
     * in Theme_AppCompat_Light.
     */
    private fun appCompatContext() = ContextThemeWrapper(
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), AppCompatR.style.Theme_AppCompat_Light)

    @Test
    fun shownDialogTakesTheThemeColours() {
        val activity = appCompatContext()
        val colors = ThemeColors(textActionable = 0xFF0A7B2E.toInt(), textPrimary = 0xFF202020.toInt())
        val dialog = AlertDialog.Builder(activity, AppCompatR.style.Theme_AppCompat_Light_Dialog_Alert)
            .setMessage("Delete the favorite?")
            .setPositiveButton("OK") { _, _ -> }
            .setNegativeButton("Cancel") { _, _ -> }
            .create()
        // The colours are applied from the show listener, once the dialog's buttons and message
        // view are in place.
        dialog.setOnShowListener { ThemeDialogUtils.applyThemeOnShow(dialog, colors) }
        dialog.show()
        // Runs the show listener and any posted work before the colours are read.
        ShadowLooper.idleMainLooper()

        assertEquals(0xFF0A7B2E.toInt(), dialog.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor)
        assertEquals(0xFF0A7B2E.toInt(), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).currentTextColor)
        assertEquals(0xFF202020.toInt(), dialog.findViewById<TextView>(android.R.id.message)!!.currentTextColor)
    }

    @Test
    fun withoutThemeColoursTheDialogKeepsItsStyle() {
        val activity = appCompatContext()
        val dialog = AlertDialog.Builder(activity, AppCompatR.style.Theme_AppCompat_Light_Dialog_Alert)
            .setPositiveButton("OK") { _, _ -> }
            .create()
        dialog.show()
        // The colour from the dialog style, read after showing; applying null must not change it.
        val before = dialog.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor
        ThemeDialogUtils.applyThemeOnShow(dialog, null)

        assertEquals(before, dialog.getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor)
    }
}
