package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcelable
import com.zennetec.sdk.rest.models.sgv.ItemView
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as Alias

/**
 * An item of an item section, with the view that draws it.
 */
@Parcelize
data class SectionItem(
    @Alias("Id")
    val id: String? = null,
    @Alias("ItemView")
    val itemView: ItemView? = null,
) : Parcelable
