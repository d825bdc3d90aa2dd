package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as Alias

/**
 * The grid of a section: columns and rows on a phone, and columns on a wide screen.
 */
@Parcelize
data class AdvancedLayout(
    @Alias("ColumnCount")
    val columnCount: Int = 1,
    @Alias("RowCount")
    val rowCount: Int = 1,
    @Alias("WideColumnCount")
    val wideColumnCount: Int = 2,
) : Parcelable {
    companion object {
        @JvmField
        val DEFAULT = AdvancedLayout()
    }
}
