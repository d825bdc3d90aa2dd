package com.zennetec.sdk.rest.models.theme

/**
 * A theme of the instance: its id, its variants and the variables of its colours.
 */
data class ThemesData(
    val themeId: String,
    val variants: List<Variant>,
    val variableMap: ThemesVariableMap,
)
