package app.dialogs2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Byte sizes shown by the form dialogs: decimal units, one decimal place, and values that would
 * round to 1000 move up a unit.
 */
@RunWith(RobolectricTestRunner::class)
class FormatUtilsTest {
    @Test
    fun byteSizesUseDecimalUnits() {
        assertEquals("999 B", 999L.formatByteSize())
        assertEquals("1.5 kB", 1500L.formatByteSize())
        assertEquals("1.0 MB", 999_950L.formatByteSize())
        assertEquals("-2.0 GB", (-2_000_000_000L).formatByteSize())
        assertEquals("#FF8000", 0x80FF8000.toInt().toHexColor())
    }
}
