package avatar

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import theme.ThemeColors

/**
 * The avatar shown for a user without a picture: the user's initials on a circle in the theme's
 * primary color, written in the color of text on it.
 */
class AvatarPlaceholder(private val initials: String?, themeColors: ThemeColors) : Drawable() {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = themeColors.bubbleColor }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = themeColors.actionTextColor
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val radius = minOf(bounds.width(), bounds.height()) / 2f
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint)
        val text = initials.orEmpty()
        if (text.isNotEmpty()) {
            textPaint.textSize = radius * 0.8f
            // The baseline sits so that the text's middle is at the circle's center.
            val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        circlePaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        circlePaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
