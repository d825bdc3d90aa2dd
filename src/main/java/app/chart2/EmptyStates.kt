/*
 * Draws placeholder content for a chart area. It shows either just a tap-to-view caption, or a
 * themed rounded box of fixed height with a message at the top and the same caption at the bottom.
 * Both composables end in the private caption helper, so they share its text and style.
 */
package app.chart2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.accessibility4.pxToDp
import app.resources2.R
import app.theme.NowComposeTheme
import app.theme.color

@Composable
fun DefaultEmptyState() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        TapToViewText()
    }
}

@Composable
fun InformationalEmptyState(text: String, startY: Int) {
    Column(
        modifier = Modifier
            .height(Dp(startY.pxToDp().toFloat()))
            .background(
                color = color { background },
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius)),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            // "this." is needed so the theme color is used instead of the text parameter
            color = color { this.text },
            style = NowComposeTheme.textStyle.body,
        )
        // Takes all the leftover height in the fixed-height column, which pushes the caption to
        // the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        TapToViewText()
    }
}

@Composable
private fun TapToViewText() {
    // Resolved from resources during composition, so the text follows the current locale.
    val text = stringResource(id = R.string.alp_see_more_analytics)
    Text(
        text = text,
        color = color { subtitle },
        style = NowComposeTheme.textStyle.captionTwo,
    )
}
