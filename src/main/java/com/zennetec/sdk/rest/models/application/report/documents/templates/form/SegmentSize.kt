package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import com.google.gson.annotations.SerializedName as c_2

// Segment size enum used to map Height and MinimumWidth attribute values to corresponding dimension values.
enum class SegmentSize {
    /**
     * Serialized values are lowercase; parcel reading in SegmentedControl matches the uppercase
     * constant names.
     */
    @c_2("medium")
    MEDIUM,

    @c_2("small")
    SMALL,

    @c_2("large")
    LARGE
}
