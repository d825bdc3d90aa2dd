package com.zennetec.sdk.rest.models.application.report.documents.templates.list

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem

/**
 * The template of a list or master-detail screen.
 */
open class ListTemplateModel : SGVTemplateModel<SGVGroup<ListTemplateItem>, ListTemplateItem>()
