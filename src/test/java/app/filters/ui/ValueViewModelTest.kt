/*
 * Loads a three-value list filter into ValueViewModel and checks that filterValues narrows
 * visibleValues to the pairs whose first element contains the query, ignoring case, and that a
 * null query brings every value back.
 */
package app.filters.ui

import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Filter a list: searching a filter's values keeps those whose label holds the query. */
@RunWith(RobolectricTestRunner::class)
class ValueViewModelTest {

    @Test
    fun theQueryNarrowsTheValuesInAnyCase() {
        val filter = ListFilter().apply { addValue("Open"); addValue("Closed"); addValue("Reopened") }
        val viewModel = ValueViewModel()
        viewModel.setCellFilter(filter)

        // "OPEN" matches "Open" and the inner "open" of "Reopened" but not "Closed"; the kept
        // values stay in the filter's order.
        viewModel.filterValues("OPEN")
        assertEquals(listOf("Open", "Reopened"), viewModel.visibleValues.value!!.map { it.first })

        viewModel.filterValues(null)
        assertEquals(3, viewModel.visibleValues.value!!.size)
    }
}
