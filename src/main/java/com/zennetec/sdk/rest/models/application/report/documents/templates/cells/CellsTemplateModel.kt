package com.zennetec.sdk.rest.models.application.report.documents.templates.cells

import com.zennetec.sdk.rest.models.application.report.documents.Footer
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a cells screen: its cells and its footer.
 */
open class CellsTemplateModel : SGVTemplateModel<SGVGroup<CellsItem>, CellsItem>() {

    @c_2("Cells")
    val cells: List<Cell>? = null

    @c_2("Footer")
    val footer: Footer? = null

    /** The cells the screen shows; none when the template has none. */
    val visibleCells: List<Cell>
        get() = cells ?: emptyList()
}
