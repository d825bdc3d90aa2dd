package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import app.accessibility4.getColorCompat
import app.chart.BarRangeHelper
import app.chart.LegendDrawableFactory
import app.chart.pattern.PatternIndexProvider
import app.resources.ColorIds
import app.resources2.DimenIds
import com.github.mikephil.charting.charts.BarChart
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import theme.ThemeColors
import logging.Logger
import kotlin.math.ceil
import kotlin.math.min

/**
 * Fills bars with pattern drawables chosen per pattern index and outlines each bar. justifyContent
 * is exposed through getValue for group positioning.
 */
class PatternBarRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: LegendDrawableFactory, chart: z1.a, animator: t1.a,
    viewPortHandler: f2.j,
    private var justifyContent: Int = 4
) : HighlightBarRenderer(chart, animator, viewPortHandler),
    ValueProvider {
    private val barRect = RectF()
    /**
     * Filled on first use of each pattern index. A null from the provider is cached as well, so it
     * isn't requested again.
     */
    private var patternCache: MutableMap<Int, BitmapDrawable?> = LinkedHashMap()
    private val defaultPattern: BitmapDrawable = patternsProvider.getReportPattern(ReportType.Bar, themeColors) as BitmapDrawable

    /**
     * A new Paint is built on every read.
     */
    private val borderPaint: Paint
        get() {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = context.resources.getDimension(DimenIds.barBorderWidth)
            paint.color = context.getColorCompat(ColorIds.highlightLineColor)
            return paint
        }

    override fun getValue(): Int {
        return justifyContent
    }

    /**
     * Highlight pass: fills the highlighted bar with the default report pattern at full opacity,
     * then draws a vertical line from the bar up to y = 0.
     */
    override fun e(canvas: Canvas, indices: Array<y1.c_2>) {
        val barData = h.barData

        for (high in indices) {
            val set = barData.f(high.c())
            if (set == null || !set.A0()) {
                continue
            }
            val e = set.T(high.g(), high.i())
            if (!i(e, set)) {
                continue
            }
            val trans = h.e(set.H())
            d.color = Color.WHITE
            // Stack ranges are used only when the highlight carries a stack index of 0 or more and
            // e.s() holds.
            val isStackedRange = high.f() >= 0 && e.s()

            val top: Float
            val bottom: Float
            if (isStackedRange) {
                if (h.b()) {
                    top = e.p()
                    bottom = -e.o()
                } else {
                    val range = e.q()[high.f()]
                    top = range.a
                    bottom = range.b
                }
            } else {
                top = e.c()
                bottom = 0f
            }

            val halfBarWidth = barData.u() / 2f

            m(e.h(), top, bottom, halfBarWidth, trans)
            n(high, this.i)

            // defaultPattern is one shared drawable, so its bounds and alpha are reset before
            // every draw.
            val bitmap = defaultPattern
            bitmap.setBounds(this.i.left.toInt(), this.i.top.toInt(), this.i.right.toInt(), this.i.bottom.toInt())
            bitmap.alpha = 0xFF
            bitmap.draw(canvas)

            var startPoint: Float
            // For stacked ranges the line starts at getRangeTop of the last range rather than at
            // the bar's own top.
            if (isStackedRange) {
                val bottomStackRange = e.q().last()
                startPoint = getRangeTop(e, bottomStackRange, trans, halfBarWidth, bottom)
            } else {
                startPoint = this.i.top
            }

            canvas.drawLine(this.i.centerX(), startPoint, this.i.centerX(), 0f, borderPaint)
        }
    }

    override fun f(canvas: Canvas?) {
        if (j_3 == null) {
            g()
        }
        super.f(canvas)
    }

    /**
     * Draw with custom bitmap rect
     */
    override fun k(canvas: Canvas?, dataSet: a2.a?, index: Int) {
        g()

        val trans = h.e(dataSet!!.H())

        val borderWidth = context.resources.getDimension(DimenIds.barBorderWidth)
        l = BarRangeHelper.createPaint(borderWidth, themeColors?.barBorderColor)
        val phaseX = b.b()
        val phaseY = b.c()
        // Group offsets are applied before the buffers are filled.
        BarGroupPositioner.applyGroupOffsets(dataSet, getValue(), h)

        // Draw the bar shadows
        if (h.d()) {
            k.color = dataSet.i0()
            val halfBarWidth = h.barData.u() / 2f
            // Shadows grow with phaseX, rounded up and capped at the entry count. For example, 10
            // entries at phaseX 0.35 gives ceil(3.5) = 4.
            val count = min(ceil(dataSet.x0().toFloat().toDouble() * phaseX).toInt(), dataSet.x0())
            for (entryIndex in 0 until count) {
                val x = dataSet.s(entryIndex).h()
                barRect.left = x - halfBarWidth
                barRect.right = x + halfBarWidth
                trans.m(barRect)
                if (a_6.C(barRect.right)) {
                    if (!a_6.D(barRect.left)) {
                        break
                    }
                    barRect.top = a_6.j()
                    barRect.bottom = a_6.f()
                    canvas!!.drawRect(barRect, k)
                }
            }
        }

        val barBuffers = j_3 ?: return
        val barBuffer = barBuffers[index]
        barBuffer.b(phaseX, phaseY)
        barBuffer.g(index)
        barBuffer.h(h.c(dataSet.H()))
        barBuffer.f(h.barData.u())
        barBuffer.e(dataSet)
        trans.h(barBuffer.b)

        // Four floats per bar (left, top, right, bottom), so j / 4 is the bar index.
        val buffer: FloatArray = barBuffer.b

        var j = 0
        while (j < buffer.size) {
            // dataSet must implement PatternIndexProvider, or this cast throws.
            val dataSetIndex = (dataSet as PatternIndexProvider).patternIndexAt(j / 4)

            val valueOfEntry = j + 2
            try {
                if (valueOfEntry > buffer.size) {
                    return
                }
                // Bars failing a_6.C on the right edge are skipped. The first bar failing a_6.D on
                // the left edge ends drawing for this data set.
                if (!a_6.C(buffer[valueOfEntry])) {
                    j += 4
                    continue
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }

            if (!a_6.D(buffer[j])) {
                return
            }

            val highlighted = (h as BarChart).highlighted
            val gradientColor: d2.a? =
                dataSet.Y()
            if (gradientColor != null) {
                c.setShader(
                    LinearGradient(
                        buffer[j], buffer[j + 3],
                        buffer[j], buffer[j + 1],
                        gradientColor.b(),
                        gradientColor.a(),
                        Shader.TileMode.MIRROR
                    )
                )
            }

            // Bars are drawn translucent while any value is highlighted
            val alpha = if (highlighted != null) 150 else 255
            // Translucent bars use alpha 150 of 255, about 59% opacity.
            if (!patternCache.containsKey(dataSetIndex)) {
                patternCache.put(dataSetIndex, patternsProvider.getPattern(dataSetIndex))
            }

            // Bars without height are not drawn
            if (buffer[j + 1] - buffer[j + 3] != 0f) {
                // Height is top minus bottom in pixels. A zero-height bar gets neither pattern nor
                // border.
                val pattern = patternCache[dataSetIndex]
                pattern?.setBounds(buffer[j].toInt(), buffer[j + 1].toInt(), buffer[j + 2].toInt(), buffer[j + 3].toInt())
                pattern?.alpha = alpha
                pattern?.draw(canvas!!)
                // The border is drawn after the pattern so it stays on top.
                canvas?.drawRect(buffer[j], buffer[j + 1], buffer[j + 2], buffer[j + 3], l)
            }


            j += 4
        }
    }
}
