/*
 * Draws a circular avatar holding an initials string, plus a preview that renders one. The text is
 * centered on a circle filled with the given color, or the brand background color by default.
 */
package com.zennetec.nowchat.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ui.LocalNowChatTextStyle
import com.zennetec.nowchat.ui.color

@Composable
fun NowChatInitialAvatar(initials: String, modifier: Modifier = Modifier, backgroundColor: Color = color { brandBackground }) {
    // Keying remember on initials rebuilds the state whenever the argument changes, so the shown
    // text follows it.
    val text = remember(initials) { mutableStateOf(initials) }
    // Clipping comes before the background so the fill is drawn only inside the circle; reversing
    // the order would paint a square.
    Box(
        modifier
            .clip(CircleShape)
            .background(color = backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines = 1 keeps the initials on a single line, and the padding keeps glyphs off the
        // circle's edge.
        Text(
            text = text.value,
            modifier = Modifier.padding(4.dp),
            color = color { textTertiary },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalNowChatTextStyle.current.defaultStyle,
        )
    }
}

@Preview
@Composable
fun Preview() {
    NowChatInitialAvatar("He")
}
