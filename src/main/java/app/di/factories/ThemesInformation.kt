/*
 * One theme's mapped colors, variants, id and raw variable map; variable-map-only themes keep the
 * empty defaults.
 */
package app.di.factories

import theme.ThemeColors
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import com.zennetec.sdk.rest.models.theme.Variant

data class ThemesInformation(
    val themeColors: ThemeColors,
    val variants: List<Variant> = listOf(),
    val themeId: String = "",
    val variableMap: ThemesVariableMap
)
