package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.SGVDecorationItem
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * The header of a screen, drawn from a server-described view and filled with its cells (the
 * decoration item the header's view binds).
 */
@Parcelize
data class Header(
    @c_2("ItemView")
    val itemView: ItemView? = null,
    @c_2("ModifiedOffline")
    val isModifiedOffline: Boolean = false,
) : SGVDecorationItem(), Parcelable
