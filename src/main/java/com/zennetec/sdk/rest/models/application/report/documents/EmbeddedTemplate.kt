package com.zennetec.sdk.rest.models.application.report.documents

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * A template embedded in a screen or an item (a segment): the template itself and the segment
 * that shows it in the screen's segmented control.
 */
class EmbeddedTemplate(
    @c_2("Template")
    val template: TemplateModel? = null,
    @c_2("FormSegment")
    val formSegment: FormSegmentItem? = null,
)
