package com.zennetec.sdk.rest.models.sgv.cells

import android.content.Context
import com.google.gson.annotations.SerializedName as c_2

/**
 * A cell that shows a value as text; subclasses format it (dates, numbers, yes/no).
 */
open class TextValueCell : Cell() {

    @c_2("Value")
    var value: String? = null

    /**
     * The text the cell shows.
     */
    open fun getText(context: Context?): CharSequence? = value
}
