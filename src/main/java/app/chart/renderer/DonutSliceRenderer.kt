/*
 * Draws each slice as a closed path. The path has an outer arc, then either an inner arc, when the
 * hole is shown and slices are not drawn under it, or a line back toward the center. While a
 * highlight is active, slices that are not highlighted get alpha 50. The slice gap is converted
 * from pixels to degrees at each radius, and rounded slices get a half-circle cap at each end that
 * spans the ring.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class DonutSliceRenderer(
    chart: PieChart?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?
) : PieChartRenderer(chart, animator, viewPortHandler) {

    private val slicePath = Path()

    /**
     * storage for the area of the inner circle
     */
    private val innerBounds = RectF()

    /**
     * Draws the slices of the data set like [PieChartRenderer] does, dimming the slices
     * that are not highlighted while a highlight is active
     */
    override fun drawDataSet(canvas: Canvas?, dataSet: IPieDataSet?) {
        val highlight: Highlight? = mChart.highlighted?.lastOrNull()

        var angle = 0f
        val rotationAngle = mChart.rotationAngle

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        val circleBox = mChart.circleBox

        val entryCount = dataSet!!.entryCount
        val drawAngles = mChart.drawAngles
        val center = mChart.centerCircleBox
        val radius = mChart.radius
        val drawInnerArc = mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled
        // The hole radius is a percentage of the outer radius; with no inner arc the inner radius
        // is 0.
        val userInnerRadius = if (drawInnerArc) mChart.holeRadius / 100f * radius else 0f
        // Half the ring thickness, used as the radius of each rounded cap: radius 100 and a 50
        // percent hole give (100 - 50) / 2 = 25, so a cap centered 75 from the center spans 50 to
        // 100.
        val roundedCornerAdj = (radius - mChart.holeRadius * radius / 100f) / 2f
        val rectF = RectF()
        val drawRoundedSlices = drawInnerArc && mChart.isDrawRoundedSlicesEnabled

        // Counts slices whose value is not near zero; a lone visible slice gets no spacing at all.
        var visibleAngleCount = 0
        for (j in 0 until entryCount) {
            if (abs(dataSet.getEntryForIndex(j).value) > Utils.FLOAT_EPSILON) {
                visibleAngleCount++
            }
        }

        val sliceSpace = if (visibleAngleCount <= 1) 0f else getSliceSpace(dataSet)

        for (j in 0 until entryCount) {
            val sliceAngle = drawAngles[j]

            val e = dataSet.getEntryForIndex(j) ?: continue

            // draw only if the value is greater than zero
            if (abs(e.value) <= Utils.FLOAT_EPSILON || mChart.needsHighlight(j) && !drawRoundedSlices) {
                // A skipped slice still advances the running angle, so the slices after it keep
                // their positions; highlighted slices are skipped here unless slices are rounded.
                angle += sliceAngle * phaseX
                continue
            }

            val accountForSliceSpacing = sliceSpace > 0f && sliceAngle <= 180f

            mRenderPaint.color = dataSet.getColor(j)
            // The color set just above also carries its own alpha, so a dim applied to an earlier
            // slice does not carry over to this one.
            if (highlight != null && !mChart.needsHighlight(j)) {
                // dim the other unhighlighted slices
                mRenderPaint.alpha = 50
            }

            // Turns the pixel gap into degrees at the outer radius, with half taken from each end
            // of the slice: a gap of 4 at radius 100 is 4 / (100 * 0.01745), about 2.29 degrees.
            val sliceSpaceAngleOuter = if (visibleAngleCount == 1) 0f else sliceSpace / (radius * Utils.FDEG2RAD)
            val startAngle: Float = rotationAngle + (angle + sliceSpaceAngleOuter / 2f) * phaseY
            var sweepAngle = (sliceAngle - sliceSpaceAngleOuter) * phaseY
            if (sweepAngle < 0f) sweepAngle = 0f

            slicePath.reset()

            // Rectangle bounding the cap at the slice start, centered midway through the ring on
            // the start angle.
            if (drawRoundedSlices) {
                // center of the circle that rounds the start of the slice
                val cx: Float = center.x + cos(startAngle * Utils.FDEG2RAD) * (radius - roundedCornerAdj)
                val cy: Float = center.y + (radius - roundedCornerAdj) * sin(startAngle * Utils.FDEG2RAD)

                rectF.set(cx - roundedCornerAdj, cy - roundedCornerAdj, cx + roundedCornerAdj, cy + roundedCornerAdj)
            }
            val outerArcStartX = center.x + cos(startAngle * Utils.FDEG2RAD) * radius
            val outerArcStartY = center.y + sin(startAngle * Utils.FDEG2RAD) * radius

            // Reached when one slice fills the whole ring, so its outline is a whole circle rather
            // than an arc.
            if (sweepAngle >= 360f && sweepAngle % 360f <= Utils.FLOAT_EPSILON) {
                // Android is doing "mod 360"
                slicePath.addCircle(center.x, center.y, radius, Path.Direction.CW)
            } else {
                if (drawRoundedSlices) {
                    // Sweeps -180 degrees from the inner side of the cap, tracing the rounded
                    // start out to the outer edge before the outer arc continues.
                    slicePath.arcTo(rectF, startAngle + 180, -180f)
                }
                slicePath.arcTo(circleBox, startAngle, sweepAngle)
            }

            innerBounds.set(
                center.x - userInnerRadius,
                center.y - userInnerRadius,
                center.x + userInnerRadius,
                center.y + userInnerRadius
            )

            var innerArcRadius = userInnerRadius
            // An inner edge is built when the hole is shown and there is a hole radius or spacing
            // to respect; otherwise the slice closes toward the center further below.
            if (drawInnerArc && (innerArcRadius > 0f || accountForSliceSpacing)) {
                if (accountForSliceSpacing) {
                    var minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                        center,
                        radius,
                        sliceAngle * phaseY,
                        outerArcStartX,
                        outerArcStartY,
                        startAngle,
                        sweepAngle
                    )
                    // The helper's result is used by magnitude, and the inner edge is pushed out
                    // to at least that radius.
                    if (minSpacedRadius < 0f) {
                        minSpacedRadius = -minSpacedRadius
                    }
                    innerArcRadius = max(innerArcRadius, minSpacedRadius)
                }
                // Converted at the inner radius, where the same pixel gap is a wider angle: a gap
                // of 4 at radius 50 is about 4.58 degrees, twice the outer value at radius 100.
                val sliceSpaceAngleInner =
                    if (visibleAngleCount == 1 || innerArcRadius == 0f) {
                        0f
                    } else {
                        sliceSpace / (innerArcRadius * Utils.FDEG2RAD)
                    }
                val startAngleInner = rotationAngle + (angle + sliceSpaceAngleInner / 2f) * phaseY
                var sweepAngleInner = (sliceAngle - sliceSpaceAngleInner) * phaseY
                if (sweepAngleInner < 0f) {
                    sweepAngleInner = 0f
                }
                val endAngleInner = startAngleInner + sweepAngleInner
                // Added counter-clockwise, opposite to the clockwise outer circle, so under the
                // path's default winding fill the inner circle is cut out as a hole.
                if (sweepAngle >= 360f && sweepAngle % 360f <= Utils.FLOAT_EPSILON) {
                    // Android is doing "mod 360"
                    slicePath.addCircle(center.x, center.y, innerArcRadius, Path.Direction.CCW)
                } else {
                    if (drawRoundedSlices) {
                        val cx: Float = center.x + cos(endAngleInner * Utils.FDEG2RAD) * (radius - roundedCornerAdj)
                        val cy: Float = center.y + (radius - roundedCornerAdj) * sin(endAngleInner * Utils.FDEG2RAD)
                        rectF.set(cx - roundedCornerAdj, cy - roundedCornerAdj, cx + roundedCornerAdj, cy + roundedCornerAdj)
                        // Rounded cap at the end angle, sweeping from the outer edge around to the
                        // inner edge before the inner arc runs back.
                        slicePath.arcTo(rectF, endAngleInner, 180f)
                    } else {
                        slicePath.lineTo(
                            center.x + cos(endAngleInner * Utils.FDEG2RAD) * innerArcRadius,
                            center.y + innerArcRadius * sin(endAngleInner * Utils.FDEG2RAD)
                        )
                    }
                    slicePath.arcTo(innerBounds, endAngleInner, -sweepAngleInner)
                }
            } else {
                // Without an inner edge the slice closes to the center, or, when spacing applies,
                // to a point on its bisector at the spaced radius; a full-circle sweep needs no
                // closing line.
                if (sweepAngle % 360f > Utils.FLOAT_EPSILON) {
                    if (accountForSliceSpacing) {
                        val minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
                            center,
                            radius,
                            sliceAngle * phaseY,
                            outerArcStartX,
                            outerArcStartY,
                            startAngle,
                            sweepAngle
                        )

                        val arcEndPointX: Float =
                            center.x + cos((startAngle + sweepAngle / 2f) * Utils.FDEG2RAD) * minSpacedRadius
                        val arcEndPointY: Float =
                            center.y + minSpacedRadius * sin((startAngle + sweepAngle / 2f) * Utils.FDEG2RAD)
                        slicePath.lineTo(arcEndPointX, arcEndPointY)
                    } else {
                        slicePath.lineTo(center.x, center.y)
                    }
                }
            }
            slicePath.close()
            mBitmapCanvas.drawPath(slicePath, mRenderPaint)
            angle += sliceAngle * phaseX
        }
        // The center point comes from the library's object pool and is returned to it once all
        // slices are drawn.
        MPPointF.recycleInstance(center)
    }
}
