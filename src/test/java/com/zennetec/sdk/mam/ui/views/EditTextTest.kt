/*
 * Builds a selection menu holding cut, copy, paste and select all, lets EditText's custom
 * selection action mode callback prune it, and checks the result with and without a copy-paste
 * policy. The policy comes from the application context, which the second test replaces with an
 * Application that implements EditText.MamPolicyHolder.
 */
package com.zennetec.sdk.mam.ui.views

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenu

/** The MAM text widgets keep the clipboard out of the selection menu unless the policy allows it. */
@RunWith(RobolectricTestRunner::class)
class EditTextTest {
    private fun selectionMenuOf(context: android.content.Context): RoboMenu {
        val menu = RoboMenu(context)
        listOf(android.R.id.cut, android.R.id.copy, android.R.id.paste, android.R.id.selectAll)
            .forEach { menu.add(0, it, 0, "item") }
        // The callback edits the given menu in place, so the same menu is returned for the checks.
        EditText(context, null).customSelectionActionModeCallback!!.onCreateActionMode(null, menu)
        return menu
    }

    @Test
    fun withoutAPolicyCopyAndPasteAreRemoved() {
        val menu = selectionMenuOf(RuntimeEnvironment.getApplication())

        // The plain Robolectric application is no policy holder, so copy is taken out.
        assertNull(menu.findItem(android.R.id.copy))
        assertNull(menu.findItem(android.R.id.paste))
        // Select all has nothing to do with the clipboard and stays; cut is not checked here.
        assertNotNull(menu.findItem(android.R.id.selectAll))
    }

    @Test
    fun aPolicyThatAllowsCopyPasteKeepsTheMenu() {
        val app = object : Application(), EditText.MamPolicyHolder {
            // Allowing copy and paste leaves all four items in place.
            override val isCopyPasteAllowed = true
        }
        // Only getApplicationContext is overridden, so everything else still comes from the
        // Robolectric application.
        val context = object : android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getApplicationContext() = app
        }

        assertEquals(4, selectionMenuOf(context).size())
    }
}
