/*
 * Tests how VelvirexHomeButtonGenerator picks the home button drawable and its description from a
 * VelvirexButton. A recognised image name gives an icon-font drawable, and a title without an
 * image gives a text drawable. The tests also call VelvirexButtonIcons directly to check how it
 * handles an unknown image name and a null one. Each result is a pair of drawable and description,
 * where first is the drawable and second is the description.
 */
package com.zennetec.velvirex

import android.graphics.Color
import com.mikepenz.iconics.IconicsDrawable
import common.TextDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The portal page's home button, drawn from the button the page names (icon, title or back). */
@RunWith(RobolectricTestRunner::class)
class VelvirexHomeButtonGeneratorTest {
    /**
     * Robolectric's application context provides the resources the icon and text drawables need.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val icons = VelvirexButtonIcons(context)
    /**
     * The generator looks up icons through the same VelvirexButtonIcons instance that the last
     * test calls directly.
     */
    private val generator = VelvirexHomeButtonGenerator(icons, VelvirexHomeButtonGeneratorHelper(context, context.resources))

    @Test
    fun aNamedIconIsDrawnFromTheIconFontWithItsDescription() {
        // "Search" is a known image name, so the title "Find" is not used as the description.
        val home = generator.generateHomeOverrideDrawable(VelvirexButton(title = "Find", imageName = "Search"), Color.WHITE)

        assertTrue(home.first is IconicsDrawable)
        assertEquals("Search", home.second)
    }

    @Test
    fun aTitleWithoutImageIsDrawnAsText() {
        // With no image name, the title is both drawn as text and used as the description.
        val home = generator.generateHomeOverrideDrawable(VelvirexButton(title = "Done"), Color.WHITE)

        assertTrue(home.first is TextDrawable)
        assertEquals("Done", home.second)
    }

    @Test
    fun backAndUnknownNames() {
        // A button titled "Back" with image name "menu" gets "Back" as its description.
        assertEquals("Back", generator.generateHomeOverrideDrawable(VelvirexButton(title = "Back", imageName = "menu"), Color.WHITE).second)
        // An image name with no match still gives a pair, described "Close", instead of null.
        assertEquals("Close", icons["no-such-icon", null]?.second)
        // With a null name the lookup returns null.
        assertNull(icons[null, null])
    }
}
