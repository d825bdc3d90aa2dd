/*
 * Draws a horizontal bar split into coloured segments whose widths are proportional to each
 * section's value, with separator strips between them. Assigning timelineViewSections rebuilds the
 * segments (width fraction, paint, corner radii) and then the separators, and redraws. onDraw lays
 * the segments and separators out from left to right across the canvas. Separator width and
 * colour, corner radius and the colour of the empty-list placeholder come from style attributes
 * read once in init.
 */
package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.resources2.StyleableResourceIds

class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /**
     * percent is the share of the width left after separators; corners holds eight radii as x/y
     * pairs for top-left, top-right, bottom-right and bottom-left, the order Path.addRoundRect
     * expects; path and rect are reused on each draw.
     */
    private class Segment(val percent: Float,
                          val paint: Paint,
                          val corners: FloatArray,
                          val path: Path = Path(),
                          val rect: RectF = RectF())

    private data class SeparatorSection(val path: Path = Path(), val paint: Paint)

    /**
     * value is a weight relative to the sum of all values, not an absolute width.
     */
    data class TimelineViewSection(
        val color: Int,
        val value: Float
    )

    private val segments = ArrayList<Segment>()
    private val separatorSectionList = ArrayList<SeparatorSection>()
    private var separatorWidth: Float = 0F
    private var separatorColor: Int = 0
    private var cornerRadius: Float = 0F
    private var sectionColor: Int = 0

    /**
     * Segments are built before separators because the separator count comes from the segment
     * count.
     */
    var timelineViewSections: List<TimelineViewSection> = emptyList()
        set(value) {
            field = value
            buildSegments()
            buildSeparators()
            invalidate()
            requestLayout()
        }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableResourceIds.TimelineView, 0, 0)
        try {
            // Without attributes the separator width is 0, so segments touch; the default radius
            // is used as pixels without conversion.
            separatorWidth = a.getDimension(StyleableResourceIds.TimelineView_separatorWidth, 0F)
            separatorColor = a.getColor(StyleableResourceIds.TimelineView_separatorColor, Color.WHITE)
            cornerRadius = a.getDimension(StyleableResourceIds.TimelineView_cornerRadius, ROUNDED_DEFAULT_RADIUS)
            sectionColor = a.getColor(StyleableResourceIds.TimelineView_sectionColor, Color.WHITE)
        } finally {
            a.recycle()
        }
    }

    private fun buildSeparators() {
        separatorSectionList.clear()
        // One separator per gap: three segments get two, and one segment gets none.
        for (p in 0 until segments.size-1) {
            separatorSectionList.add(SeparatorSection(paint = Paint().apply { color = separatorColor }))
        }
    }

    private fun buildSegments() {

        segments.clear()

        val roundedRadially = cornerRadius.toFloat()

        // Only the outer corners of the bar are rounded: the first segment on its left side, the
        // last on its right.
        val leftRounded = floatArrayOf(
            roundedRadially, roundedRadially,
            0f, 0f,
            0f, 0f,
            roundedRadially, roundedRadially
        )

        val roundedNothing = floatArrayOf(
            0F, 0F,
            0F, 0F,
            0F, 0F,
            0F, 0F
        )

        val fullRounded = floatArrayOf(
            roundedRadially, roundedRadially,
            roundedRadially, roundedRadially,
            roundedRadially, roundedRadially,
            roundedRadially, roundedRadially
        )

        val rightRounded = floatArrayOf(
            0f, 0f,
            roundedRadially, roundedRadially,
            roundedRadially, roundedRadially,
            0f, 0f
        )

        // Values 1 and 3 give a total of 4, so the segments take 0.25 and 0.75 of the width.
        val totalWeight = timelineViewSections.foldRight(0f) { section, acc -> acc + section.value }

        if (timelineViewSections.isEmpty()) {
            // An empty list still draws one full-width placeholder in sectionColor, rounded on all
            // corners.
            segments.add(Segment(1f, Paint().apply { color = sectionColor }, fullRounded))
        } else if (timelineViewSections.size == 1) {
            segments.add(Segment(timelineViewSections.first().value / totalWeight, Paint().apply {
                color = timelineViewSections.first().color
            }, fullRounded))
        } else if (timelineViewSections.size > 1) {

            val firstSection = timelineViewSections.first()
            segments.add(Segment(firstSection.value / totalWeight, Paint().apply {
                color = firstSection.color
            }, leftRounded))
            for (i in 1 until timelineViewSections.size - 1) {
                val section = timelineViewSections[i]
                segments.add(Segment(section.value / totalWeight, Paint().apply { color = section.color }, roundedNothing))
            }

            val lastSection = timelineViewSections.last()
            segments.add(Segment(lastSection.value / totalWeight, Paint().apply {
                color = lastSection.color
            }, rightRounded))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Segments are built only in the setter, so nothing is drawn until the sections are first
        // assigned.
        if (segments.isEmpty()) return

        var offset = 0f
        var separatorIndex = 0
        val totalSeparatorWidth = (segments.size - 1) * separatorWidth
        // Width 200, three segments and separators of 4 leave 192; fractions 0.25, 0.5 and 0.25
        // give segments at 0 to 48, 52 to 148 and 152 to 200.
        val drawableWidth = canvas.width - totalSeparatorWidth
        for ((index, segment) in segments.withIndex()) {
            // A separator is drawn before every segment except the first, advancing the offset by
            // its width.
            if (index != 0) {
                separatorSectionList[separatorIndex].apply {
                    path.reset()
                    path.addRect(offset, 0F, offset + separatorWidth, canvas.height.toFloat(), Path.Direction.CW)
                    canvas.drawPath(path, paint)
                }
                offset += separatorWidth
                separatorIndex++
            }
            segment.apply {
                path.reset()
                val segmentWidth = percent * drawableWidth
                rect.set(offset, 0F, offset + segmentWidth, canvas.height.toFloat())
                path.addRoundRect(rect, corners, Path.Direction.CW)
                canvas.drawPath(path, paint)
                offset += segmentWidth
            }
        }
    }

    companion object {
        private const val ROUNDED_DEFAULT_RADIUS = 10f
    }
}
