package com.zennetec.sdk.rest.models.application.report.documents.templates.list

import com.zennetec.sdk.rest.models.application.report.documents.Footer
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a list or master-detail screen.
 */
open class ListTemplateModel : SGVTemplateModel<SGVGroup<ListTemplateItem>, ListTemplateItem>() {
    /** The buttons under the list, as item sections and cells screens have them. */
    @c_2("Footer")
    val footer: Footer? = null

    /** The group shown above the list; none when the list has no header. */
    @c_2("HeaderGroup")
    val headerGroup: SGVGroup<ListTemplateItem>? = null

    /** Whether a list of a single group shows that group's title (JSON key guessed from the getter). */
    @c_2("ShowSingleGroupTitle")
    private val showSingleGroupTitle: Boolean? = null

    fun shouldShowSingleGroupTitle(): Boolean = showSingleGroupTitle == true
}
