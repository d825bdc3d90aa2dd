/*
 * Draws an MPAndroidChart donut or pie chart whose slices are filled with bitmap pattern shaders
 * instead of flat colours, by overriding how the library draws slices, highlights and the hole.
 * drawDataSet builds each non-zero, non-highlighted slice as a closed Path: an outer arc, then an
 * inner arc, a rounded end cap, or a line back toward the centre. It fills that path with the
 * shader getShaderForIndex resolves from the entry's label, then outlines it with holePaint.
 * drawHighlighted repeats the same geometry on a radius pushed out by the selection shift. Both
 * methods reset and reuse the shared donutPath and holeBounds for every slice and draw into the
 * library's mBitmapCanvas. Open hooks let subclasses change the alpha levels, hole drawing,
 * highlight overlay and shader choice.
 */
package app.chart.donut

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.chart.BarRangeHelper
import app.chart.LegendDrawableFactory
import app.resources2.IdResIds
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import theme.ThemeColors

/**
 * context is only used to read outline-width dimensions, themeColors may be null and then yields
 * null separator colours, and patternsProvider supplies every shader this renderer uses.
 */
open class PatternDonutRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: LegendDrawableFactory,
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler?,
) : PieChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Only checked against null: when it is non-null, drawHighlighted replaces mRenderPaint's
     * shader through shaderForEntry.
     */
    private var selectedEntry: PieEntry? = null

    /**
     * One path object is reused for every slice and is reset before each slice is built, which
     * avoids allocating a path per draw.
     */
    private val donutPath = Path()
    private val holeBounds = RectF()
    /**
     * Holds the ring between the transparent-circle radius and the hole radius that drawHole
     * paints.
     */
    private val transparentCirclePath = Path()

    /**
     * One shader per pattern index, shared by every label mapped to that index; entries are added
     * lazily and never removed.
     */
    private val shaderCacheByIndex = mutableMapOf<Int, BitmapShader>()
    /**
     * Remembers the first pattern index seen for each label, so later results of getPatternIndex
     * for that label are ignored.
     */
    private val indexByLabel = mutableMapOf<String, Int>()

    /**
     * Built once at construction; the cast throws ClassCastException if createReportPattern
     * returns anything other than a BitmapShader.
     */
    private val defaultShader: BitmapShader =
        patternsProvider.createReportPattern(ReportType.Pie, themeColors) as BitmapShader

    /**
     * Outlines each slice, the hole circle and the optional highlight overlay; its alpha is
     * changed per slice, so drawHole uses whatever alpha the last slice left on it.
     */
    private val holePaint: Paint = BarRangeHelper.createPaint(
        context.resources.getDimension(IdResIds.sliceOutlineWidth),
        themeColors?.separatorColor
    )

    /**
     * Drawn over the hole outline only when the library's own hole paint has a visible alpha.
     */
    private val transparentCirclePaint: Paint = BarRangeHelper.createPaint(
        context.resources.getDimension(IdResIds.holeOutlineWidth),
        themeColors?.separatorColor
    )

    /**
     * Values are on Paint's 0–255 alpha scale: dimmed slices use 50 while a highlight exists, and
     * other slices use 100.
     */
    private val unhighlightedAlpha = 50
    private val highlightedAlpha = 100

    /**
     * Shader hook for highlighted slices; the default ignores both arguments and returns the
     * default report pattern.
     */
    open fun shaderForEntry(index: Int, chartDonutData: ChartDonutData): BitmapShader {
        return getDefaultShader()
    }

    /**
     * Pass null to leave mRenderPaint's current shader in place when highlights are drawn.
     */
    fun setSelectedEntry(entry: PieEntry?) {
        selectedEntry = entry
    }

    /**
     * Returns at once when rounded slices are drawn over a hole, because drawDataSet then draws
     * highlighted slices itself.
     */
    override fun drawHighlighted(canvas: Canvas?, indices: Array<Highlight>) {
        val drawInnerArc = mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled()
        if (drawInnerArc && mChart.isDrawRoundedSlicesEnabled()) return
        val phaseX = mAnimator.getPhaseX()
        val phaseY = mAnimator.getPhaseY()
        val angle = mChart.getRotationAngle()
        val drawAngles = mChart.getDrawAngles()
        val absoluteAngles = mChart.getAbsoluteAngles()
        val mCenterCircleBox = mChart.getCenterCircleBox()
        val mRadius = mChart.getRadius()
        // The hole radius is a percentage of the outer radius, for example 50 with a radius of 200
        // gives 100 px.
        val innerRadius = if (drawInnerArc) mChart.getHoleRadius() / 100.0f * mRadius else 0.0f

        // Reuses the library's scratch rectangle instead of allocating one for each highlight.
        val mCircleBox = mDrawHighlightedRectF
        mCircleBox.set(0.0f, 0.0f, 0.0f, 0.0f)
        for (i in indices.indices) {
            // The highlight's x value is the slice index; indices with no draw angle are skipped.
            val index = indices[i].getX().toInt()
            if (index >= drawAngles.size) continue
            val set = mChart.getData().getDataSetByIndex(indices[i].getDataSetIndex()) ?: continue
            if (!set.isHighlightEnabled()) continue
            val setEntryCount = set.getEntryCount()
            // Counts only entries with a non-zero value, because slice spacing is dropped when at
            // most one slice is visible.
            var entryCount = 0
            for (j in 0 until setEntryCount) {
                if (Math.abs(set.getEntryForIndex(j).y) > Utils.FLOAT_EPSILON) entryCount++
            }
            // Start angle is the sum of all earlier slices' draw angles; with drawAngles 90, 120,
            // 150 the absolute angles are 90, 210, 360, so slice 2 starts at 210° when phaseX is
            // 1.
            val sliceStartAngle = if (index == 0) 0.0f else absoluteAngles[index - 1] * phaseX
            // The slice space is a gap length in pixels; the lines below turn it into degrees for
            // each radius.
            val nonMarginAngle = if (entryCount <= 1) 0.0f else set.getSliceSpace()
            val sliceAngle = drawAngles[index]
            val shift = set.getSelectionShift()
            // Growing the circle box by the shift on every side (a negative inset) keeps the arc's
            // box in step with highlightedRadius.
            val highlightedRadius = mRadius + shift
            mCircleBox.set(mChart.getCircleBox())
            mCircleBox.inset(-shift, -shift)
            // Spaced inner edges are only computed for slices of at most 180°.
            val accountForSliceSpacing = nonMarginAngle > 0.0f && sliceAngle <= 180.0f
            mRenderPaint.setColor(set.getColor(index))
            mRenderPaint.setAlpha(getHighlightedAlpha())
            // Pixel gap to degrees at a radius is gap / (r · π/180): a 6 px gap is about 1.72° at
            // radius 200 and about 1.64° at the shifted radius 210.
            val sliceSpaceAngleOuter =
                if (entryCount == 1) 0.0f else nonMarginAngle / (mRadius * Utils.FDEG2RAD)
            val sliceSpaceAngleShifted =
                if (entryCount == 1) 0.0f else nonMarginAngle / (highlightedRadius * Utils.FDEG2RAD)
            // Half of the gap is taken off each side of the slice, so the start moves forward by
            // half the gap angle.
            val startAngleOuter = angle + (sliceStartAngle + sliceSpaceAngleOuter / 2f) * phaseY
            // Clamped at zero so that a slice narrower than its gap gets no sweep instead of a
            // negative one.
            val sweepAngleOuter = ((sliceAngle - sliceSpaceAngleOuter) * phaseY).coerceAtLeast(0f)
            val startAngleShifted = (sliceSpaceAngleShifted / 2f + sliceStartAngle) * phaseY + angle
            val sweepAngleShifted = ((sliceAngle - sliceSpaceAngleShifted) * phaseY).coerceAtLeast(0f)

            donutPath.reset()
            // A full 360° sweep is drawn with addCircle because Path.arcTo treats its sweep modulo
            // 360.
            if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                donutPath.addCircle(
                    mCenterCircleBox.x,
                    mCenterCircleBox.y,
                    highlightedRadius,
                    Path.Direction.CW
                )
            } else {
                // The contour starts at the shifted start point so that arcTo continues from it
                // rather than joining with a line from the origin.
                val shiftedRadians = startAngleShifted * Utils.FDEG2RAD.toDouble()
                donutPath.moveTo(
                    mCenterCircleBox.x + cos(shiftedRadians).toFloat() * highlightedRadius,
                    mCenterCircleBox.y + highlightedRadius * sin(shiftedRadians).toFloat()
                )
                donutPath.arcTo(
                    mCircleBox,
                    startAngleShifted,
                    sweepAngleShifted
                )
            }

            // Stays 0 unless spacing applies, in which case it is the library's smallest radius at
            // which the slice's spaced edges still fit.
            var sliceSpaceRadius = 0.0f
            if (accountForSliceSpacing) {
                val outerRadians = startAngleOuter * Utils.FDEG2RAD.toDouble()
                sliceSpaceRadius = calculateMinimumRadiusForSpacedSlice(
                    mCenterCircleBox, mRadius,
                    sliceAngle * phaseY,
                    cos(outerRadians).toFloat() * mRadius + mCenterCircleBox.x,
                    mCenterCircleBox.y + sin(outerRadians).toFloat() * mRadius,
                    startAngleOuter,
                    sweepAngleOuter
                )
            }

            holeBounds.set(
                mCenterCircleBox.x - innerRadius,
                mCenterCircleBox.y - innerRadius,
                mCenterCircleBox.x + innerRadius,
                mCenterCircleBox.y + innerRadius
            )

            // An inner edge is drawn only when the hole is shown and there is either a positive
            // hole radius or slice spacing to respect.
            if (drawInnerArc && (innerRadius > 0.0f || accountForSliceSpacing)) {
                var minSpacedRadius = innerRadius
                if (accountForSliceSpacing) {
                    if (sliceSpaceRadius < 0.0f) sliceSpaceRadius = -sliceSpaceRadius
                    // The inner edge is never placed closer to the centre than the hole or the
                    // radius where the spaced edges meet.
                    minSpacedRadius = max(innerRadius, sliceSpaceRadius)
                }
                // The same pixel gap spans a wider angle on the smaller inner radius, for example
                // 6 px at radius 100 is about 3.44°.
                val sliceSpaceAngleInner =
                    if (entryCount != 1 && minSpacedRadius != 0.0f) nonMarginAngle / (Utils.FDEG2RAD * minSpacedRadius) else 0.0f
                val startAngleInner = (sliceStartAngle + sliceSpaceAngleInner / 2f) * phaseY + angle
                val sweepAngleInner = ((sliceAngle - sliceSpaceAngleInner) * phaseY).coerceAtLeast(0f)
                val endAngleInner = startAngleInner + sweepAngleInner
                // For a full ring the inner circle runs counter-clockwise, so the path's default
                // winding fill leaves the hole empty.
                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                    donutPath.addCircle(
                        mCenterCircleBox.x,
                        mCenterCircleBox.y,
                        minSpacedRadius,
                        Path.Direction.CCW
                    )
                } else {
                    // Draws a line down to the end of the inner arc and then arcs backwards to its
                    // start, so the outline runs outer arc, side, inner arc.
                    val endRadians = endAngleInner * Utils.FDEG2RAD.toDouble()
                    donutPath.lineTo(
                        mCenterCircleBox.x + cos(endRadians).toFloat() * minSpacedRadius,
                        mCenterCircleBox.y + minSpacedRadius * sin(endRadians).toFloat()
                    )
                    donutPath.arcTo(holeBounds, endAngleInner, -sweepAngleInner)
                }
            } else if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
                if (accountForSliceSpacing) {
                    val middleRadians = (startAngleOuter + sweepAngleOuter / 2f) * Utils.FDEG2RAD.toDouble()
                    donutPath.lineTo(
                        mCenterCircleBox.x + cos(middleRadians).toFloat() * sliceSpaceRadius,
                        mCenterCircleBox.y + sliceSpaceRadius * sin(middleRadians).toFloat()
                    )
                } else {
                    donutPath.lineTo(mCenterCircleBox.x, mCenterCircleBox.y)
                }
            }
            // Closing the path supplies the remaining straight side back to the contour's first
            // point.
            donutPath.close()
            // Throws ClassCastException if the highlighted data set is not a ChartDonutData.
            if (selectedEntry != null) mRenderPaint.shader = shaderForEntry(index, set as ChartDonutData)
            // The colour is set to white so that only its alpha tints the bitmap pattern.
            mRenderPaint.color = Color.WHITE
            mRenderPaint.alpha = getHighlightedAlpha()
            // Draws into the library's offscreen bitmap canvas, not the canvas parameter.
            mBitmapCanvas.drawPath(donutPath, mRenderPaint)
            if (isHighlightOverlayEnabled()) {
                holePaint.alpha = getHighlightedAlpha()
                mBitmapCanvas.drawPath(donutPath, holePaint)
            }
        }
        MPPointF.recycleInstance(mCenterCircleBox)
    }

    /**
     * Highlighted slices are skipped here and left to drawHighlighted, unless rounded slices are
     * on, in which case they are drawn here with full alpha.
     */
    override fun drawDataSet(canvas: Canvas?, dataSet: IPieDataSet) {
        val angle = mChart.getRotationAngle()
        val phaseX = mAnimator.getPhaseX()
        val phaseY = mAnimator.getPhaseY()
        val circleBox = mChart.getCircleBox()
        val entryCount = dataSet.getEntryCount()
        val drawAngles = mChart.getDrawAngles()
        val center = mChart.getCenterCircleBox()
        val radius = mChart.getRadius()
        val drawInnerArc = mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled()
        // Rounded caps are circles of half the ring thickness: with radius 200 and hole 50 % this
        // gives (200 − 100) / 2 = 50, centred 150 px from the middle.
        val userInnerRadius = if (drawInnerArc) mChart.getHoleRadius() / 100.0f * radius else 0.0f
        val roundedRadius = (radius - mChart.getHoleRadius() * radius / 100.0f) / 2f
        // A new rectangle is allocated for the caps on every call.
        val roundedCircleBox = RectF()
        val drawRoundedSlices = drawInnerArc && mChart.isDrawRoundedSlicesEnabled()

        var visibleAngleCount = 0
        for (j in 0 until entryCount) {
            if (Math.abs(dataSet.getEntryForIndex(j).y) > Utils.FLOAT_EPSILON) visibleAngleCount++
        }
        // Spacing is turned off when only one slice has a non-zero value, so a single slice draws
        // as a complete ring.
        val sliceSpace = if (visibleAngleCount <= 1) 0f else getSliceSpace(dataSet)

        // Advanced by every slice, including zero and skipped ones, so each drawn slice starts
        // after all earlier angles, scaled by phaseX.
        var arcOffset = 0f
        for (j in 0 until entryCount) {
            val sliceAngle = drawAngles[j]
            val entry: Entry = dataSet.getEntryForIndex(j)
            if (!(Math.abs(entry.y) <= Utils.FLOAT_EPSILON)) {
                val needsHighlight = mChart.needsHighlight(j)
                if (!needsHighlight || drawRoundedSlices) {
                    val accountForSliceSpacing =
                        sliceSpace > 0.0f && sliceAngle <= 180.0f
                    // Other slices are dimmed while one is highlighted
                    if (!needsHighlight && mChart.getHighlighted() != null) {
                        // In the dimmed branch the paint colour is left as it was; only the alphas
                        // change.
                        mRenderPaint.alpha = getUnhighlightedAlpha()
                        holePaint.alpha = getUnhighlightedAlpha()
                    } else {
                        mRenderPaint.color = Color.WHITE
                        mRenderPaint.alpha = getHighlightedAlpha()
                        holePaint.alpha = getHighlightedAlpha()
                    }
                    val sliceSpaceAngleOuter =
                        if (visibleAngleCount == 1) 0f else sliceSpace / (radius * Utils.FDEG2RAD)

                    val startAngleOuter = angle + (arcOffset + sliceSpaceAngleOuter / 2f) * phaseY
                    val sweepAngleOuter = ((sliceAngle - sliceSpaceAngleOuter) * phaseY).coerceAtLeast(0f)

                    donutPath.reset()
                    // Positions the start cap's circle on the middle of the ring at the slice's
                    // start angle.
                    if (drawRoundedSlices) {
                        val roundedRadians = startAngleOuter * Utils.FDEG2RAD.toDouble()
                        val x = center.x + (radius - roundedRadius) * cos(roundedRadians).toFloat()
                        val y = center.y + (radius - roundedRadius) * sin(roundedRadians).toFloat()
                        roundedCircleBox.set(x - roundedRadius, y - roundedRadius, x + roundedRadius, y + roundedRadius)
                    }

                    val outerRadians = startAngleOuter * Utils.FDEG2RAD.toDouble()
                    val arcStartPointX = cos(outerRadians).toFloat() * radius + center.x
                    val arcStartPointY = center.y + sin(outerRadians).toFloat() * radius

                    if (sweepAngleOuter >= 360f && (sweepAngleOuter % 360f) <= Utils.FLOAT_EPSILON) {
                        donutPath.addCircle(
                            center.x,
                            center.y,
                            radius,
                            Path.Direction.CW
                        )
                    } else {
                        if (drawRoundedSlices) {
                            // Half turn from the cap's inner side to its outer side, so the outer
                            // arc that follows continues from the outer radius.
                            donutPath.arcTo(
                                roundedCircleBox,
                                180 + startAngleOuter,
                                -180f
                            )
                        }
                        donutPath.arcTo(circleBox, startAngleOuter, sweepAngleOuter)
                    }

                    holeBounds.set(
                        center.x - userInnerRadius,
                        center.y - userInnerRadius,
                        center.x + userInnerRadius,
                        center.y + userInnerRadius
                    )

                    if (drawInnerArc && (userInnerRadius > 0.0f || accountForSliceSpacing)) {
                        var innerRadius = userInnerRadius
                        if (accountForSliceSpacing) {
                            var minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                                center, radius,
                                sliceAngle * phaseY, arcStartPointX, arcStartPointY,
                                startAngleOuter, sweepAngleOuter
                            )
                            // A negative result from the library is taken as its absolute value
                            // before it is compared with the hole radius.
                            if (minSpacedRadius < 0.0f) minSpacedRadius = -minSpacedRadius
                            innerRadius = max(userInnerRadius, minSpacedRadius)
                        }
                        // The inner gap angle is 0 for a single visible slice or a zero inner
                        // radius, which also avoids dividing by zero.
                        val sliceSpaceAngleInner =
                            if (visibleAngleCount != 1 && innerRadius != 0.0f) sliceSpace / (innerRadius * Utils.FDEG2RAD) else 0f
                        val startAngleInner = angle + (arcOffset + sliceSpaceAngleInner / 2f) * phaseY
                        val sweepAngleInner = ((sliceAngle - sliceSpaceAngleInner) * phaseY).coerceAtLeast(0f)
                        val endAngleInner = startAngleInner + sweepAngleInner

                        if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                            donutPath.addCircle(
                                center.x,
                                center.y,
                                innerRadius,
                                Path.Direction.CCW
                            )
                        } else if (drawRoundedSlices) {
                            // In rounded mode the end cap replaces the inner arc: a half turn from
                            // the outer side to the inner side at the end angle, after which close
                            // joins it back to the start cap.
                            val endRadians = endAngleInner * Utils.FDEG2RAD.toDouble()
                            val x = center.x + (radius - roundedRadius) * cos(endRadians).toFloat()
                            val y = center.y + (radius - roundedRadius) * sin(endRadians).toFloat()
                            roundedCircleBox.set(x - roundedRadius, y - roundedRadius, x + roundedRadius, y + roundedRadius)
                            donutPath.arcTo(roundedCircleBox, endAngleInner, 180f)
                        } else {
                            val endRadians = endAngleInner * Utils.FDEG2RAD.toDouble()
                            donutPath.lineTo(
                                center.x + cos(endRadians).toFloat() * innerRadius,
                                center.y + innerRadius * sin(endRadians).toFloat()
                            )
                            donutPath.arcTo(holeBounds, endAngleInner, -sweepAngleInner)
                        }
                    } else if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
                        if (accountForSliceSpacing) {
                            val sliceSpaceRadius = calculateMinimumRadiusForSpacedSlice(
                                center, radius,
                                sliceAngle * phaseY, arcStartPointX, arcStartPointY,
                                startAngleOuter, sweepAngleOuter
                            )
                            val middleRadians = (startAngleOuter + sweepAngleOuter / 2f) * Utils.FDEG2RAD.toDouble()
                            donutPath.lineTo(
                                center.x + cos(middleRadians).toFloat() * sliceSpaceRadius,
                                center.y + sliceSpaceRadius * sin(middleRadians).toFloat()
                            )
                        } else {
                            donutPath.lineTo(center.x, center.y)
                        }
                    }
                    donutPath.close()
                    // Throws ClassCastException if the data set is not a ChartDonutData; the
                    // shader comes from the label-keyed cache.
                    mRenderPaint.shader = getShaderForIndex(j, dataSet as ChartDonutData)
                    mBitmapCanvas.drawPath(donutPath, mRenderPaint)
                    // The slice is filled first and then outlined with holePaint, so the outline
                    // sits on top of the pattern.
                    mBitmapCanvas.drawPath(donutPath, holePaint)
                    arcOffset += sliceAngle * phaseX
                } else {
                    arcOffset += sliceAngle * phaseX
                }
            } else {
                arcOffset += sliceAngle * phaseX
            }
        }
        MPPointF.recycleInstance(center)
    }

    /**
     * When the hook returns true, the library's filled hole is replaced by outlines drawn into the
     * offscreen canvas; when it returns false, the library draws the hole.
     */
    override fun drawHole(canvas: Canvas?) {
        if (isDrawHoleEnabled()) {
            if (mChart.isDrawHoleEnabled() && mBitmapCanvas != null) {
                val radius = mChart.getRadius()
                val holeRadius = mChart.getHoleRadius()
                val percent = 100f
                // Same percentage conversion as for slices: a hole of 50 with radius 200 gives a
                // circle of 100 px.
                val holeCircleRadius = holeRadius / percent * radius
                val center = mChart.getCenterCircleBox()
                mBitmapCanvas.drawCircle(center.x, center.y, holeCircleRadius, holePaint)
                if (Color.alpha(mHolePaint.getColor()) > 0) {
                    mBitmapCanvas.drawCircle(center.x, center.y, holeCircleRadius, transparentCirclePaint)
                }
                // The translucent band is drawn only when it is visible and extends beyond the
                // hole.
                if (Color.alpha(mTransparentCirclePaint.getColor()) > 0 &&
                    mChart.getTransparentCircleRadius() > mChart.getHoleRadius()
                ) {
                    val alpha = mTransparentCirclePaint.getAlpha()
                    // Alpha is scaled by both animation phases and restored afterwards, for
                    // example 105 at phases 0.5 and 1 becomes 52.
                    mTransparentCirclePaint.setAlpha((alpha * mAnimator.getPhaseX() * mAnimator.getPhaseY()).toInt())
                    val transparentRadius = radius * (mChart.getTransparentCircleRadius() / percent)
                    transparentCirclePath.reset()
                    transparentCirclePath.addCircle(center.x, center.y, transparentRadius, Path.Direction.CW)
                    // The inner circle is added counter-clockwise, so only the band between the
                    // two radii is filled.
                    transparentCirclePath.addCircle(center.x, center.y, holeCircleRadius, Path.Direction.CCW)
                    mBitmapCanvas.drawPath(transparentCirclePath, mTransparentCirclePaint)
                    mTransparentCirclePaint.setAlpha(alpha)
                }
                // The pooled centre point is returned only inside the branch where it was taken.
                MPPointF.recycleInstance(center)
            }
        } else {
            super.drawHole(canvas)
        }
    }

    /**
     * Override to return false so that the library draws its own hole.
     */
    open fun isDrawHoleEnabled(): Boolean = true

    /**
     * Override to return true so that highlighted slices also get a holePaint outline.
     */
    open fun isHighlightOverlayEnabled(): Boolean = false

    open fun getUnhighlightedAlpha() = unhighlightedAlpha

    open fun getHighlightedAlpha() = highlightedAlpha

    // Shaders are cached per pattern index, and each label keeps the index it was first given
    fun getShaderForIndex(index: Int, chartDonutData: ChartDonutData): BitmapShader? {
        val label: String = chartDonutData.getEntryForIndex(index).label
        val patternIndex = chartDonutData.getPatternIndex(label)
        // A label already in the map reuses its recorded index, even if getPatternIndex now
        // returns something else for that label.
        return if (indexByLabel.containsKey(label)) {
            shaderCacheByIndex[indexByLabel[label]]
        } else {
            indexByLabel[label] = patternIndex
            if (!shaderCacheByIndex.containsKey(patternIndex)) {
                // Each pattern index creates its shader once, so labels that map to the same
                // index, for example two labels both at index 2, share one shader.
                shaderCacheByIndex[patternIndex] = patternsProvider.createPatternShader(patternIndex)
            }
            shaderCacheByIndex[indexByLabel[label]]
        }
    }

    /**
     * Override to change the pattern that the default shaderForEntry returns.
     */
    open fun getDefaultShader(): BitmapShader = defaultShader
}
