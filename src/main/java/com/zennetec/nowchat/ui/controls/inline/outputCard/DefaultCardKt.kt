/*
 * Renders DefaultCard.DefaultCard in the Compose tooling preview with a CardValues that sets every
 * shown field: the header texts, a drawable image, two field rows, a solid footer button with no
 * URL, the footer prefix and link, an empty citation list and an Accepted feedback type.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType

@Preview(showBackground = true)
@Composable
private fun DefaultCardPreview() {
    // The first argument is positional and is an empty lambda, so any action the card routes
    // through it does nothing here.
    val defaultOutputCardData = DefaultCard.CardValues(
        { },
        headerSubtitle = "Header subtitle",
        headerTitle = "Header title",
        description = "Description",
        image = DefaultCard.CardImage.DrawableImage(R.drawable.ic_ai_sparkle),
        fields = listOf(
            "Field 1" to "Value 1",
            "Field 2" to "Value 2",
        ),
        footerButton = DefaultCard.FooterButton(
            "Footer button",
            url = null,
            background = DefaultCard.ButtonBackground.SOLID,
        ),
        footerPrefix = "Footer prefix",
        footerLinkText = "Footer link text",
        footerLink = "https://www.vendor.example",
        citations = listOf(),
        feedbackType = FeedbackType.Accepted,
    )
    // The Column fixes the height at 600 dp, which gives the card's fillMaxHeight a bounded height
    // to fill.
    Column(modifier = Modifier.height(600.dp)) {
        DefaultCard.DefaultCard(
            cardValues = defaultOutputCardData,
            modifier = Modifier.fillMaxHeight(),
        )
    }
}
