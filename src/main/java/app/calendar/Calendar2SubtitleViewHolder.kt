/*
 * Shows a calendar subtitle row with Jetpack Compose inside a RecyclerView holder whose itemView
 * is a ComposeView. The composition set up in init reads a single Compose state, and bindSubtitle
 * only writes that state, which makes Compose redraw the row. If the state is null, the row draws
 * nothing. Otherwise it shows the item's icon glyph and its label inside the app theme and the
 * debugging wrapper. The accessibility semantics depend on EnvironmentDebugging.current.
 */
package app.calendar

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarItem
import app.injection2.DebugPreferences
import debugging.EnvironmentDebugging
import debugging.EnvironmentDebuggingThemeWrapper
import app.theme.NowComposeTheme
import app.theme.NowThemeFromColors
import app.theme.color
import theme.ThemeColorsLiveData

class Calendar2SubtitleViewHolder(
    context: Context,
    themeColorsLiveData: ThemeColorsLiveData,
    private val debugPreferences: DebugPreferences
) : RecyclerView.ViewHolder(ComposeView(context)) {

    /**
     * This is Compose state, so a write from bindSubtitle recomposes the content set in init. Null
     * means the row is empty.
     */
    private val subtitleState = mutableStateOf<CalendarItem.DescribedItem?>(null)

    init {
        (itemView as? ComposeView)?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                NowThemeFromColors(themeColorsLiveData) {
                    EnvironmentDebuggingThemeWrapper(debugPreferences) {
                        val resources = LocalContext.current.resources
                        // If no described item is bound, the lambda draws no content, so the row
                        // stays empty.
                        subtitleState.value?.let { subtitleItem ->
                            val paddedModifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 0.dp, end = 16.dp)
                            Row(
                                // Either keep the row's own semantics with a description, or replace them entirely
                                modifier = if (EnvironmentDebugging.current) {
                                    // In this branch the two Text children keep their own
                                    // semantics and the row gets a description as well.
                                    paddedModifier.semantics {
                                        contentDescription = subtitleItem.getAccessibilityLabel(resources)
                                    }
                                } else {
                                    // clearAndSetSemantics removes the semantics of the two Text
                                    // children, so they are not read one by one; the item alone
                                    // decides what accessibility services get.
                                    paddedModifier.clearAndSetSemantics {
                                        subtitleItem.applySemantics(this, resources)
                                    }
                                },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The glyph is drawn in the icon font, and the space after it
                                // separates it from the label.
                                Text(
                                    subtitleItem.getIconGlyph() + " ",
                                    color = color { subtitleTextColor },
                                    style = NowComposeTheme.textStyle.body.copy(
                                        fontFamily = NowComposeTheme.textStyle.fonts.nowMobileIcons
                                    )
                                )
                                // The visible text is the same string as the accessibility label,
                                // so what is shown matches what the debug branch announces.
                                Text(
                                    subtitleItem.getAccessibilityLabel(resources),
                                    color = color { subtitleTextColor },
                                    style = NowComposeTheme.textStyle.body
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun bindSubtitle(subtitleItem: CalendarItem) {
        // A CalendarItem that is not a DescribedItem sets the state to null and clears the row;
        // the cast does not throw.
        subtitleState.value = subtitleItem as? CalendarItem.DescribedItem
    }
}
