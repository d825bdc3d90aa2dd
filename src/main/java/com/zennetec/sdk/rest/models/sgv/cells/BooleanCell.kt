package com.zennetec.sdk.rest.models.sgv.cells

/**
 * A cell that shows a true/false value as the text the instance sends.
 */
open class BooleanCell : TextValueCell()
