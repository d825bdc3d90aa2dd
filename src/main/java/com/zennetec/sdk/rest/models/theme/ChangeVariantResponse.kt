package com.zennetec.sdk.rest.models.theme

/**
 * The theme variant the instance switched to.
 */
class ChangeVariantResponse(
    val themeId: String,
    val variantId: String?,
    val variableMap: ThemesVariableMap,
)
