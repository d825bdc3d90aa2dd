/*
 * Tests BoxFilter's selection slots, which hold a min and a max as positions 0 and 1. Values must
 * be offered with addValue before they can be selected, and a clone's selection is independent of
 * the original's.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A filter cell's picked values, the way the box filter stores a min/max range. */
class CellFilterTest {

    @Test
    fun rangeSlotsAreReplacedAndCopiesStayApart() {
        val box = BoxFilter()
        box.addValue("5")
        // Puts "5" into slot 0 explicitly.
        box.selectValueAtPosition("5", 0)
        box.addValue("9")
        // selectValue with no position fills the next slot, which is slot 1 here.
        box.selectValue("9")
        // A value never offered with addValue is ignored and leaves both slots unchanged.
        box.selectValue("nothing offered")
        assertEquals("5", box.getSelectedItemPosition(0))
        assertEquals("9", box.getSelectedItemPosition(1))

        // The clone is taken before the changes below, so it must still show "5" afterwards.
        val copy = box.clone()
        // Emptying slot 0 leaves slot 1 holding "9", so the refilled range reads "2", "9".
        box.removeSelectedItem(0)
        box.addValue("2")
        box.selectValueAtPosition("2", 0)
        assertEquals(listOf("2", "9"), box.selectedValues.map { it.first })
        assertEquals("5", copy.getSelectedItemPosition(0))

        box.clear()
        assertFalse(box.isSelected)
        // After clear, a slot reads as the empty string rather than failing.
        assertEquals("", box.getSelectedItemPosition(1))
    }
}
