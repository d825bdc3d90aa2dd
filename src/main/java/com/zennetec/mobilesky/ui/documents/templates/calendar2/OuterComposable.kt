/*
 * Wraps the calendar content in the debugging theme wrapper built from the fragment's debug
 * preferences, then renders InnerComposable with the same fade flow.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import androidx.compose.runtime.Composable
import ui.compose.CrossFadeAnimation
import debugging.EnvironmentDebuggingThemeWrapper as ProvideDebugPreferences
import kotlinx.coroutines.flow.Flow

@Composable
internal fun OuterComposable(fragment: Calendar2TemplateFragment, fade: Flow<CrossFadeAnimation>?) {
    ProvideDebugPreferences(fragment.debugPreferencesManager) {
        InnerComposable(fragment, fade)
    }
}
