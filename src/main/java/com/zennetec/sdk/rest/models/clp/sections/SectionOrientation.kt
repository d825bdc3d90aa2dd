package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.annotations.SerializedName as Alias

/** How a launcher section lays out its entries: in a horizontal row or a vertical list. */
enum class SectionOrientation {
    @Alias("Horizontal")
    HORIZONTAL,

    @Alias("Vertical")
    VERTICAL,
}
