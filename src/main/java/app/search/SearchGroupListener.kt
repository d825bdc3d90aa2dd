/*
 * Single callback invoked with an SGVGroup of ListTemplateItem entries when a group is selected.
 */
package app.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem

/**
 * The group may be null.
 */
interface SearchGroupListener {
    fun onGroupSelected(group: SGVGroup<ListTemplateItem>?)
}
