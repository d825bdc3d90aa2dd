/*
 * Callbacks for the edited text of one value item and for taps on a whole entry.
 */
package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper

// This gets passed down to MultiEntryReviewParamValueAdapter
interface MultiEntryParamValueListener {
    fun onValueTextChanged(stringParamValueItem: StringParamValueItem, value: String)
    fun onEntryClicked(paramValueWrapper: ParamValueWrapper)
}
