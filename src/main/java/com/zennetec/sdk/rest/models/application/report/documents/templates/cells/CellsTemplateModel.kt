package com.zennetec.sdk.rest.models.application.report.documents.templates.cells

import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel

/**
 * The template of a cells screen.
 */
open class CellsTemplateModel : SGVTemplateModel<SGVGroup<CellsItem>, CellsItem>()
