/*
 * Lets Dagger provide an AlertSummaryFormatter built from the app's Resources; without a scope
 * annotation, each injection gets a new one.
 */
package app.di2

import alert.AlertSummaryFormatter
import android.content.res.Resources
import dagger.Provides

object ResourceModule {

    @Provides
    fun createAlertSummaryFormatter(resources: Resources): AlertSummaryFormatter {
        return AlertSummaryFormatter(resources)
    }
}
