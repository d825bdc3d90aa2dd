/*
 * Draws a chat-bubble shape with a tail: a LinearLayout whose children are clipped to a rounded
 * outline with a small tail at one bottom corner, optionally outlined by a stroke. The constructor
 * reads the tail side, corner radius and stroke flag from styled attributes. Each draw rebuilds
 * the outline from dimension resources through createPath, once for the clip and once more for the
 * stroke. The tail sits on the start or end side, and the outline is mirrored to match the layout
 * direction.
 */
package com.zennetec.nowchat.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zennetec.nowchat.R
import kotlin.math.ceil

class TailLinearLayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The property initializers below run before this body, so their defaults are set first and
     * then overwritten by any values found in the attributes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.TailLinearLayout, 0, 0)) {
            try {
                // A missing attribute yields null, which is not "end", so the tail defaults to the
                // start side.
                isStartAligned =
                    getString(R.styleable.TailLinearLayout_tailDirection) != "end"
                // -1 marks an absent attribute, in which case the bubble_corner_radius default
                // already held by tailRadiusPx is kept.
                val tailRadius = getDimensionPixelSize(R.styleable.TailLinearLayout_tailRadius, -1)
                if (tailRadius >= 0) this@TailLinearLayout.tailRadiusPx = tailRadius
                strokeEnabled =
                    getBoolean(R.styleable.TailLinearLayout_tailStrokeEnabled, false)
            } finally {
                recycle()
            }
        }
        // The stroke width comes from a fixed dimension resource, not from the attributes.
        strokePaint.strokeWidth =
            resources.getDimensionPixelSize(R.dimen.tail_stroke_width).toFloat()
    }

    var isStartAligned: Boolean = false
    var tailRadiusPx: Int =
        context.resources.getDimensionPixelOffset(R.dimen.bubble_corner_radius)
    var strokeEnabled: Boolean = false
    private lateinit var strokePaint: Paint

    /**
     * Builds the bubble outline with the tail at the bottom start corner,
     * mirrored horizontally when the tail belongs on the other side.
     */
    private fun createPath(w0: Int, h: Int, offsetW: Float = 0f, offsetH: Float = 0f): Path {
        return Path().apply {
            val w = w0.toFloat()
            val height = h.toFloat()
            val tailWidthPx =
                context.resources.getDimensionPixelOffset(R.dimen.tail_width)
            val tailHeightPx =
                context.resources.getDimensionPixelOffset(R.dimen.tail_height)
            val tailHeightOffsetPx = context.resources.getDimensionPixelOffset(
                R.dimen.tail_tip_height
            )
            val visibleHeightOffset =
                context.resources.getDimensionPixelOffset(R.dimen.tail_height_offset)
            val w0 = tailWidthPx.toFloat()
            val w2 = 2 * w0   // arc width + slice width
            val h0 = tailHeightPx.toFloat()
            val h1 = tailHeightOffsetPx.toFloat()
            val h2 = visibleHeightOffset.toFloat()
            // Arc angles follow Android's convention: 0° points right, sweeps run clockwise, and y
            // grows downward, so 90° starts at the bottom of the oval. With forceMoveTo false,
            // each arc is joined to the previous point by a straight line.
            moveTo(offsetW, height - h2)

            // draw tip arc
            arcTo(offsetW, height - h1, offsetW + w0, height - h2, 90f, 140f, false)

            // draw slice
            lineTo(w2, height - h0)

            // draw bottom arc
            arcTo(
                w2 - w0,
                height - tailRadiusPx,
                w2 + tailRadiusPx,
                height - h2,
                90f,
                90f,
                false
            )

            // draw top arc
            arcTo(
                w2 - w0,
                h2 + offsetH,
                w2 + tailRadiusPx,
                tailRadiusPx.toFloat(),
                180f,
                90f,
                false
            )

            // draw top right corner arc
            arcTo(
                w - tailRadiusPx,
                h2 + offsetH,
                w,
                tailRadiusPx.toFloat(),
                270f,
                90f,
                false
            )

            // draw bottom right corner arc
            arcTo(
                w - tailRadiusPx,
                height - tailRadiusPx,
                w,
                height - h2,
                0f,
                90f,
                false
            )

            // The outline is built with the tail on the left. It is mirrored when the left is not
            // the wanted side, which is the case for end-aligned bubbles in LTR and start-aligned
            // bubbles in RTL.
            if ((layoutDirection == View.LAYOUT_DIRECTION_RTL && isStartAligned)
                || (layoutDirection == View.LAYOUT_DIRECTION_LTR && !isStartAligned)
            ) {
                transform(Matrix().apply {
                    // Scaling x by -1 about w/2 maps x to w - x; with w = 200, a tail point at x =
                    // 10 lands at x = 190.
                    postScale(
                        -1f,
                        1f,
                        w / 2,
                        0f
                    )
                })
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Saving and restoring limits the clip to the children, so the stroke drawn afterwards is
        // not cut by it.
        val clipIndex = canvas.save()
        canvas.clipPath(createPath(width, height))
        super.dispatchDraw(canvas)
        canvas.restoreToCount(clipIndex)
        if (strokeEnabled && strokePaint.strokeWidth > 0) {
            // The stroke is centred on the path, so shifting the tip and top edges by half the
            // stroke width keeps their outer edges inside the view. For example, width 100 and
            // stroke 3 give w = 1.5 and a path width of ceil(98.5) + 1 = 100.
            val w = strokePaint.strokeWidth / 2
            canvas.drawPath(
                createPath(
                    ceil(width - w).toInt() + 1,
                    ceil(height - w).toInt() + 1,
                    w,
                    w
                ), strokePaint
            )
        }
    }

    fun setStrokeColor(strokeColor: Int) {
        // The colour takes effect on the next draw, and only when the stroke is enabled.
        strokePaint.color = strokeColor
    }
}
