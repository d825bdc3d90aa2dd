/*
 * Checks that FilterValidator rejects a filter whose two selected values run from larger to
 * smaller, for a box filter and for a ranged date filter, and accepts it once a single value is
 * selected or the range is removed.
 */
package app.filters.ui

import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.Operator
import com.zennetec.sdk.rest.models.application.report.documents.filters.Range
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Filter a list: a range whose minimum is above its maximum can't be applied. */
class FilterValidatorTest {

    @Test
    fun aRangeMustNotRunBackwards() {
        val box = BoxFilter().apply {
            addValue("10"); addValue("2")
            // The first selection is the larger one: 10 then 2 runs backwards. Compared as text,
            // "10" would sort before "2", so the expected false shows the values are compared as
            // numbers.
            selectValue("10"); selectValue("2")
        }
        assertFalse(FilterValidator.isValid(box))
        // Dropping the selection at index 1 leaves "10" alone, which has no order to break but
        // still counts as a filter.
        box.removeSelectedItem(1)
        assertTrue(FilterValidator.isValid(box))
        assertFalse(FilterValidator.isUnfiltered(box))

        val dates = DateFilter().apply {
            range = Range(Operator("ONORAFTER"), Operator("ONORBEFORE"))
            // As with the box, the first selected value is the larger one, so the ranged filter
            // runs backwards.
            addValue("1700086400000"); addValue("1700000000000")
            selectValue("1700086400000"); selectValue("1700000000000")
        }
        assertFalse(FilterValidator.isValid(dates))
        // A single date (no range) has no order to check.
        dates.range = null
        assertTrue(FilterValidator.isValid(dates))
    }
}
