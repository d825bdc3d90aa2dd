package com.zennetec.nowchat.ui

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zennetec.nowchat.helpers.ThemeColorSupplier

/**
 * The chat's colours for its composables, provided by [NowChatTheme].
 */
val LocalNowChatThemeColors = staticCompositionLocalOf<ThemeColorSupplier?> { null }

/**
 * The text styles of the chat's composables.
 */
class NowChatTextStyle(val defaultStyle: TextStyle = TextStyle(fontSize = 14.sp)) {
    fun buttonTextStyle(): TextStyle = defaultStyle.copy(fontWeight = FontWeight.Medium)
}

val LocalNowChatTextStyle = staticCompositionLocalOf { NowChatTextStyle() }

@Composable
fun NowChatTheme(themeColorSupplier: ThemeColorSupplier, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalNowChatThemeColors provides themeColorSupplier, content = content)
}

/**
 * A colour of the chat's theme: [select] gives a colour ("#RRGGBB") or a design token
 * ("global.text_primary", ...). Null without a theme or for an unknown colour.
 */
@Composable
fun colorInt(select: ThemeColorSupplier.() -> String?): Int? {
    val supplier = LocalNowChatThemeColors.current ?: return null
    val value = supplier.select() ?: return null
    val resolved = when (value) {
        "global.text_primary" -> supplier.textPrimary
        "global.text_secondary" -> supplier.textSecondary
        "global.text_placeholder" -> supplier.textTertiary
        "global.interactive" -> supplier.primary
        "global.link" -> supplier.linkPrimary
        "global.ui.outline" -> supplier.separatorTertiary
        else -> value
    }
    return try {
        AndroidColor.parseColor(resolved)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * [colorInt] as a Compose colour; unspecified when there is none.
 */
@Composable
fun color(select: ThemeColorSupplier.() -> String?): Color = colorInt(select)?.let { Color(it) } ?: Color.Unspecified
