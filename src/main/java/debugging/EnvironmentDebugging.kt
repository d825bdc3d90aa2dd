package debugging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.injection2.DebugPreferences

/**
 * True when the debug setting for Appium content descriptions (DebugPreferences.isUnsupported) is
 * on: rows then keep their own semantics and only add a content description.
 */
val EnvironmentDebugging = staticCompositionLocalOf { false }

@Composable
fun EnvironmentDebuggingThemeWrapper(debugPreferences: DebugPreferences, content: @Composable () -> Unit) {
    CompositionLocalProvider(EnvironmentDebugging provides debugPreferences.isUnsupported, content = content)
}
