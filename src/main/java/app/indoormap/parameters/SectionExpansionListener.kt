/*
 * Receives a section and whether it is now expanded or collapsed.
 */
package app.indoormap.parameters

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section

interface SectionExpansionListener {
    fun onExpansionChanged(section: Section, isExpanded: Boolean)
}
