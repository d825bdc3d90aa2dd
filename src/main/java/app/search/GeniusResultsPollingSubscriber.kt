/*
 * Callback for polled result templates and for the end of all polls.
 */
package app.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel

interface GeniusResultsPollingSubscriber {

    fun onResultsReceived(geniusResultsTemplateModel: GeniusResultsTemplateModel?)

    fun onPollingFinished()
}
