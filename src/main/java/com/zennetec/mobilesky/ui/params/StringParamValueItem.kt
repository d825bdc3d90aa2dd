package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 *  Item shown by MultiEntryReviewParamValueAdapter; it is handed back to the listener
 *  when the value text of its view holder changes.
 */
data class StringParamValueItem(
    val paramValueWrapperId: Int,
    val label: String,
    val stringParamValue: StringParamValue
)
