package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * How a list's picked filters combine: an item must match every filter (INTERSECTION) or any
 * one of them (UNION). Saved screens store the ordinal, and a missing one reads as the first.
 */
enum class FilterMode {
    INTERSECTION,
    UNION;

    companion object {
        @JvmStatic
        fun getDefault(): FilterMode = INTERSECTION
    }
}
