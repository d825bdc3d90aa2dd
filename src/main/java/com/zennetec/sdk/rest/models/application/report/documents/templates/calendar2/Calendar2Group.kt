package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup

/**
 * A group of events of a calendar (version 2) screen.
 */
class Calendar2Group(
    id: String? = null,
    title: String? = null,
    paginationContext: String? = null,
    isLast: Boolean = false,
    state: SGVGroup.GroupState? = SGVGroup.GroupState.NORMAL,
    items: List<Calendar2ListItem> = listOf(),
    rowsPerItemStream: Int = 0,
) : SGVGroup<Calendar2ListItem>(id, title, paginationContext, isLast, state, items.toMutableList(), rowsPerItemStream)
