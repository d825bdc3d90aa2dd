package com.zennetec.sdk.rest.models.visualization

/** The colours resolved for a metric: its palette ("#RRGGBB") and the rules that colour a value. */
data class ResolvedColor(
    val colors: List<String>? = null,
    val rules: List<ResolvedColorRule>? = null,
)
