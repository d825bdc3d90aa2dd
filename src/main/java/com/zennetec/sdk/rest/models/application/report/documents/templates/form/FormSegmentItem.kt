package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * A segment of a form screen's segmented control: an SGV item drawn by its item view. A sticky
 * segment (only the first one counts) stays out of the scrolling tabs.
 */
class FormSegmentItem : SGVItem() {

    @c_2("IsSticky")
    private val sticky: Boolean = false

    fun getIsSticky(): Boolean = sticky
}
