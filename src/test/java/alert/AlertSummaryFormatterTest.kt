/*
 * Runs the formatter with the Robolectric application's resources, so the count text comes from
 * the app's resources.
 */
package alert

import com.zennetec.sdk.rest.models.actions.AlertModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screen alerts: one alert shows its own text, several a count. */
@RunWith(RobolectricTestRunner::class)
class AlertSummaryFormatterTest {
    private val formatter = AlertSummaryFormatter(RuntimeEnvironment.getApplication().resources)

    @Test
    fun summaryDependsOnHowManyAlertsThereAre() {
        val first = AlertModel("Outage", "Mail is down", AlertModel.AlertType.error)
        assertNull(formatter.formatAlertSummary(emptyList()))
        // A single alert shows its message, the constructor's second argument, not its title.
        assertEquals("Mail is down", formatter.formatAlertSummary(listOf(first)))
        // Three alerts, even identical ones, give the count text.
        assertEquals("3 alerts", formatter.formatAlertSummary(listOf(first, first, first)))
    }
}
