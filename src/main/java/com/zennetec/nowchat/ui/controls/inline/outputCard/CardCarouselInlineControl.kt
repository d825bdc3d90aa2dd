package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.colorInt

@ExcludeFromJacocoGeneratedReport
@Composable
internal fun IndicatorRow(totalPageCount: Int, currentPage: Int, nextSelectedPage: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(28.dp)
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        // Draws one dot per page, so a count of zero or less gives an empty row.
        for (i in 0 until totalPageCount) {
            // Both the settled page and the target page are lit, so two dots show mid-swipe. When
            // the indices match, only one dot is lit.
            val isPageSelected = currentPage == i || nextSelectedPage == i
            val indicatorColour = pagerIndicatorIndicatorColour(isSelected = isPageSelected)

            Box(
                modifier = modifier
                    .padding(2.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(indicatorColour)
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun pagerIndicatorIndicatorColour(isSelected: Boolean): Color {
    // The themed actionable colour takes precedence. The selected and unselected resources are
    // used only when it is null.
    val primaryColor = colorInt { backgroundPrimaryActionable } ?: when (isSelected) {
        true -> R.color.nowchat_selected_dot
        else -> R.color.nowchat_unselected_dot
    }
    // Unselected dots get alpha 30 out of 255, about 12% opacity.
    return if (isSelected) {
        Color(primaryColor)
    } else {
        Color(
            red = primaryColor,
            green = primaryColor,
            blue = primaryColor,
            alpha = 30
        )
    }
}
