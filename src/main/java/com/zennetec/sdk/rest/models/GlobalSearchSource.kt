package com.zennetec.sdk.rest.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A source that global search can query on its own (a table or an application's records).
 */
@Parcelize
data class GlobalSearchSource(
    val id: String? = null,
    val name: String? = null,
) : Parcelable
