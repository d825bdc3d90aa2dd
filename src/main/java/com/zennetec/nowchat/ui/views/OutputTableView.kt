package com.zennetec.nowchat.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

/**
 * The table of a table output control.
 */
class OutputTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    /**
     * Shows [rows], replacing what was shown; the first row is bold when it holds the column
     * names. [stretch] spreads the columns over the whole width.
     */
    fun addRows(hasColumnNames: Boolean, rows: List<List<String>>, stretch: Boolean = true) {
        removeAllViews()
        isStretchAllColumns = stretch
        val padding = (CELL_PADDING_DP * resources.displayMetrics.density).toInt()
        rows.forEachIndexed { index, cells ->
            addView(TableRow(context).apply {
                cells.forEach { cell ->
                    addView(TextView(context).apply {
                        text = cell
                        setPadding(padding, padding, padding, padding)
                        if (hasColumnNames && index == 0) setTypeface(typeface, Typeface.BOLD)
                    })
                }
            })
        }
    }

    companion object {
        private const val CELL_PADDING_DP = 8
    }
}
