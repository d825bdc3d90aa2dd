package com.zennetec.mobilesky

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import kotlin.math.max
import kotlin.math.min

/**
 * What a drawn screen shows of its texts (needs `@GraphicsMode(NATIVE)`): each shown text's drawn lines, in the
 * root's coordinates, and the colour drawn behind them. A screen is legible when no two texts' lines cross and
 * each text reads on its background (contrast ratio of 4.5 or more, as WCAG asks of a text).
 */
object ScreenLegibility {
    private class Shown(val view: TextView, val label: String, val color: Int, val lines: List<Rect>)

    /** Fails, naming each fault, when two shown texts of [root] lie on one another or a text has its background's colour. */
    fun assertLegible(root: View) {
        val faults = faults(root)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /**
     * Fails unless [icon] (a bar's up arrow, overflow dots or action), drawn on [behind], has a pixel at contrast 3 or more with
     * it, as WCAG asks of an icon.
     */
    fun assertIconReads(icon: Drawable, behind: Int) {
        val drawn = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(behind) }
        val kept = Rect(icon.bounds)
        icon.setBounds(0, 0, drawn.width, drawn.height)
        icon.draw(Canvas(drawn))
        icon.bounds = kept
        val best = (0 until drawn.width).maxOf { x -> (0 until drawn.height).maxOf { y -> contrast(drawn.getPixel(x, y), behind) } }
        assertTrue("icon at contrast %.2f on #%08X".format(best, behind), best >= 3.0)
    }

    /** The texts (or hints) that [root] shows, in drawing order. */
    fun shownTexts(root: View): List<String> = mutableListOf<Shown>().also { collect(root, root, it) }.map { it.label }

    fun faults(root: View): List<String> {
        val shown = mutableListOf<Shown>()
        collect(root, root, shown)
        val faults = mutableListOf<String>()
        for (i in shown.indices) for (j in i + 1 until shown.size) {
            val a = shown[i]
            val b = shown[j]
            if (a.lines.any { la -> b.lines.any { lb -> overlap(la, lb) } }) faults += "\"${a.label}\" lies on \"${b.label}\""
        }
        val background = drawnWithoutTexts(root, shown)
        for (text in shown) {
            val behind = commonColor(background, text.lines) ?: continue
            val ratio = contrast(over(text.color, behind), behind)
            if (ratio < 4.5) faults += "\"%s\" (#%08X) on #%08X: contrast %.2f".format(text.label, text.color, behind, ratio)
        }
        return faults
    }

    private fun collect(root: View, view: View, into: MutableList<Shown>) {
        if (!view.isShown || view.width == 0 || view.height == 0) return
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(root, view.getChildAt(i), into)
        if (view !is TextView) return
        val hint = view.text.isNullOrEmpty()
        val label = (if (hint) view.hint else view.text)?.toString()?.takeIf { it.isNotBlank() } ?: return
        val visible = Rect()
        if (!view.getGlobalVisibleRect(visible)) return
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        visible.offset(-rootAt[0], -rootAt[1])
        val x = at[0] - rootAt[0] + view.totalPaddingLeft - view.scrollX
        val y = at[1] - rootAt[1] + view.totalPaddingTop - view.scrollY
        val layout = view.layout
        val lines = if (hint || layout == null) {
            listOf(Rect(x, y, x + view.paint.measureText(label).toInt(), y + view.lineHeight))
        } else {
            (0 until layout.lineCount).filter { layout.getLineEnd(it) > layout.getLineStart(it) }.map {
                Rect(x + layout.getLineLeft(it).toInt(), y + layout.getLineTop(it), x + layout.getLineRight(it).toInt(), y + layout.getLineBottom(it))
            }
        }.mapNotNull { line -> Rect(line).takeIf { it.intersect(visible) && it.width() > 0 && it.height() > 0 } }
        if (lines.isEmpty()) return
        into += Shown(view, label, if (hint) view.currentHintTextColor else view.currentTextColor, lines)
    }

    private fun overlap(a: Rect, b: Rect): Boolean =
        min(a.right, b.right) - max(a.left, b.left) > 2 && min(a.bottom, b.bottom) - max(a.top, b.top) > 2

    /** The root drawn with its shown texts transparent: what lies behind each text. */
    private fun drawnWithoutTexts(root: View, shown: List<Shown>): Bitmap {
        val kept = shown.map { it.view.textColors to it.view.hintTextColors }
        shown.forEach {
            it.view.setTextColor(Color.TRANSPARENT)
            it.view.setHintTextColor(Color.TRANSPARENT)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        shown.forEachIndexed { i, it ->
            it.view.setTextColor(kept[i].first)
            it.view.setHintTextColor(kept[i].second)
        }
        return bitmap
    }

    private fun commonColor(bitmap: Bitmap, lines: List<Rect>): Int? {
        val counts = HashMap<Int, Int>()
        for (line in lines) for (px in max(0, line.left) until min(bitmap.width, line.right)) {
            for (py in max(0, line.top) until min(bitmap.height, line.bottom)) counts.merge(bitmap.getPixel(px, py), 1, Int::plus)
        }
        return counts.maxByOrNull { it.value }?.key
    }

    private fun over(color: Int, behind: Int): Int {
        val a = Color.alpha(color) / 255.0
        fun mix(c: Int, b: Int) = (c * a + b * (1 - a)).toInt()
        return Color.rgb(mix(Color.red(color), Color.red(behind)), mix(Color.green(color), Color.green(behind)), mix(Color.blue(color), Color.blue(behind)))
    }

    /** The WCAG contrast ratio of two colours. */
    fun contrast(a: Int, b: Int): Double {
        fun channel(c: Int) = (c / 255.0).let { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
        fun luminance(c: Int) = 0.2126 * channel(Color.red(c)) + 0.7152 * channel(Color.green(c)) + 0.0722 * channel(Color.blue(c))
        val la = luminance(a)
        val lb = luminance(b)
        return (max(la, lb) + 0.05) / (min(la, lb) + 0.05)
    }
}
