package com.zennetec.nowviews

import androidx.lifecycle.LiveData
import theme.ThemeColors

/**
 * Implemented by the application: the theme colours that themed toolbars follow.
 */
interface ToolbarThemeProvider {
    val state: LiveData<ThemeColors>
}
