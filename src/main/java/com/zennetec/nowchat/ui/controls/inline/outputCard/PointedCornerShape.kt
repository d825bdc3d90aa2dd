/*
 * Builds a card bubble outline whose top-left, top-right and bottom-left corners are rounded with
 * half the card's height as radius. The bottom-right corner keeps a small 4-pixel radius, so it
 * looks pointed.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class PointedCornerShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path().apply {
            // For a 48 px tall card the radius is 24 px, so the left edge becomes a full
            // semicircle and the top-right corner uses the same curve.
            val height = size.height / 2
            val cornerRadius = CornerRadius(height)
            val pointedCornerRadius = CornerRadius(4f)
            addRoundRect(
                RoundRect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height,
                    topLeftCornerRadius = cornerRadius,
                    topRightCornerRadius = cornerRadius,
                    bottomRightCornerRadius = pointedCornerRadius,
                    bottomLeftCornerRadius = cornerRadius
                )
            )
        }
        return Outline.Generic(path)
    }
}
