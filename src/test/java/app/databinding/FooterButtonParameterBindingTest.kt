/*
 * Checks that FooterButtonParameterBinding applies its visible and text colour variables to the
 * button. It also checks that the button's visibility is left alone when no variable is set.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.resources2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FooterButtonParameterBindingTest {

    /**
     * The binding is built straight from the inflated footer view, with no binding component,
     * under a Material Components theme.
     */
    private fun bar() = FooterButtonParameterBinding(null,
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)).inflate(R.layout.footer_button_parameter, null))

    @Test
    fun selectedBarFollowsVisibleAndTheFormsRowsKeepTheirOwn() {
        // The reference list's "selected" bar is hidden while nothing is selected.
        val selectedBar = bar()
        selectedBar.setVisible(false)
        selectedBar.setTextColor(0xFF0000FF.toInt())
        // Variable changes reach the views only when the pending bindings execute.
        selectedBar.executePendingBindings()
        assertEquals(View.GONE, selectedBar.button.visibility)
        assertEquals(0xFF0000FF.toInt(), selectedBar.button.currentTextColor)

        // The form's previous/next rows set no variable: the visibility their fragment gives stays.
        val formRow = bar()
        formRow.button.visibility = View.GONE
        // Executing the bindings here checks that an unset visible variable writes nothing over
        // the GONE set just before.
        formRow.executePendingBindings()
        assertEquals(View.GONE, formRow.button.visibility)
    }
}
