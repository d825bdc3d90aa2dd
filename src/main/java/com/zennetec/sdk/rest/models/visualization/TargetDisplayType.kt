package com.zennetec.sdk.rest.models.visualization

/**
 * Where fetched visualizations are shown: on an ALP page (kept by id and posted to the lists that
 * hold them) or elsewhere (posted to the visualization's own LiveData).
 */
enum class TargetDisplayType {
    ALP,

    /** A screen of its own (the data visualization template). */
    TEMPLATE
}
