/*
 * Shows citations as a scrolling Compose list: a bold header whose wording is picked by the
 * citation count, then one tappable row per citation with an optional network icon and its label.
 * Each row is followed by a hairline divider. A tap passes only that citation's url string to the
 * caller's callback. The composable keeps no state beyond one remembered interaction source per
 * row.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.common.ComposableTextView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.dpToPx

/** Titled list of all citations; tapping a row hands its URL to [callback]. */
@Composable
internal fun AllCitations(citations: List<DefaultCard.Citation>, callback: (String) -> Unit) {
    // Padding covers the start, end and bottom only, so the header sits flush with the top.
    LazyColumn(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {
        item {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument. For example, 3 citations selects the form for 3 and fills in 3.
            ComposableTextView(
                    text = pluralStringResource(
                            id = R.plurals.sources_sheet_title,
                            citations.size,
                            citations.size),
                    textColor = colorInt { textPrimary },
                    textSize = 16.dpToPx,
                    typeface = Typeface.DEFAULT_BOLD)
        }
        // With an empty list, only the header is shown. The ripple is bounded to the row, and the
        // vertical padding is applied after the clickable, so the touch area includes it.
        items(citations) { citation ->
            Row(
                    modifier = Modifier.fillMaxWidth().clickable(
                            remember { MutableInteractionSource() },
                            rememberRipple(bounded = true),
                            onClick = { callback(citation.url) }).padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically) {
                // The icon is drawn only when it is non-null. Its 26dp width includes the 8dp end
                // gap, which leaves 18dp for the image.
                citation.icon?.let {
                    ComposeImageLoader.NetworkImage(
                            modifier = Modifier.width(26.dp).padding(end = 8.dp),
                            url = it,
                            contentDescription = "",
                            contentScale = ContentScale.Fit)
                }
                ComposableTextView(
                        text = citation.label,
                        textColor = colorInt { primary },
                        textSize = 16.dpToPx,
                        typeface = Typeface.DEFAULT_BOLD)
            }
            // A divider follows every row, including the last one.
            Divider(
                    color = color { separatorTertiaryColor },
                    thickness = Dp.Hairline)
        }
    }
}
