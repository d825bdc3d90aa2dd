package com.zennetec.sdk.rest.models.theme

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * A variant of an instance's theme (its light or dark version, for one); one of a theme's
 * variants is the active one.
 */
@Parcel(Parcel.Serialization.BEAN)
data class Variant @ParcelConstructor constructor(
    val variantId: String,
    val name: String?,
    val isActive: Boolean,
    val isDark: Boolean,
)
