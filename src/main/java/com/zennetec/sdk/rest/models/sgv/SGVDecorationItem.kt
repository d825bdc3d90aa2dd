package com.zennetec.sdk.rest.models.sgv

import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.google.gson.annotations.SerializedName as c_2

/**
 * What a server-described view is filled with: the cells its views show (each view names its
 * cell by id) and the styles that override theirs.
 */
open class SGVDecorationItem {

    @c_2("Cells")
    var cells: List<Cell>? = null

    @c_2("OverrideStyles")
    var overrideStyles: List<OverrideStyle>? = null
}
