package com.zennetec.sdk.rest.models.visualization

/**
 * A group of [GroupBy] fields with the display settings of the groups.
 */
class GroupByWrapper(
    val groupBy: List<GroupBy>? = null,
    val showOthers: Boolean? = null,
    val maxNumberOfGroups: Int? = null,
    val disableRanges: Boolean? = null,
    val numberOfGroupsBasedOn: String? = null,
)
