/*
 * Contract for turning a ThemesVariableMap into a complete ThemeColors.
 */
package app.di.factories

import com.zennetec.sdk.rest.models.theme.ThemesVariableMap
import theme.ThemeColors

// 1. Interface
interface ThemeColorMapper {
    fun map(variableMap: ThemesVariableMap): ThemeColors
}
