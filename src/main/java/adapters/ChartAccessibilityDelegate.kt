/*
 * Builds the accessibility node for a chart item view, marking it clickable when asked and setting
 * a spoken description chosen by chart type. onInitializeAccessibilityNodeInfo picks one of two
 * string sets. It uses description strings when useAppiumContentDescription is set and title
 * strings otherwise, and formats each with chartTitle. For donut titles, appendSubtitles and
 * getTextOrNull add whatever subtitle texts are showing in itemView. Types with no string leave
 * the description from the default pass unchanged.
 */
package adapters

import android.view.View

import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import app.resources2.R
import app.resources2.ViewIds

import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.visualization.VisualizationType

import java.util.StringJoiner

class ChartAccessibilityDelegate(
    private val itemView: View,
    private val type: VisualizationType,
    private val chartTitle: String?,
    private val useAppiumContentDescription: Boolean,
    private val isClickable: Boolean
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Drops any collection item info the super call filled in, so the node carries none.
        info.setCollectionItemInfo(null)
        if (isClickable) {
            // Adds a click action with a custom label, and the custom roleDescription is set only
            // in this branch, so non-clickable charts keep the default role.
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    itemView.context.getString(R.string.accessibility_action_activate_element)
                )
            )
            info.roleDescription = itemView.context
                .getString(R.string.accessibility_role_description_clickable_chart)
        }
        if (useAppiumContentDescription) {
            // A null resource id (SINGLE_SCORE, UNKNOWN) skips the assignment, and a null
            // chartTitle is formatted as an empty string.
            getDescriptionResId(type)?.let { resId ->
                info.contentDescription = itemView.context.getString(resId, chartTitle ?: "")
            }
        } else {
            getTitleResId(type)?.let { resId ->
                when (type) {
                    // Only DONUT titles get the subtitle texts appended, while PIE uses its plain
                    // title string like the other types.
                    VisualizationType.DONUT -> {
                        val description =
                            itemView.context.getString(resId, chartTitle ?: "")
                        info.contentDescription = appendSubtitles(description)
                    }

                    else -> info.contentDescription =
                        itemView.context.getString(resId, chartTitle ?: "")
                }
            }
        }
    }

    // Appends the visible subtitle texts to the chart description.
    private fun appendSubtitles(chartDescription: String): String {
        // Returns the input unchanged when the subtitles container is missing or not visible.
        // Example: description "X" with only the first and third subtitles showing "A" and "C"
        // becomes "X A C", space-joined in that fixed order.
        var description = chartDescription
        itemView.findViewById<View>(ViewIds.subtitlesContainer)?.run {
            if (visibility == View.VISIBLE) {
                val joiner = StringJoiner(" ")
                joiner.add(chartDescription)
                getTextOrNull(ViewIds.firstSubtitle)?.let(joiner::add)
                getTextOrNull(ViewIds.secondSubtitle)?.let(joiner::add)
                getTextOrNull(ViewIds.thirdSubtitle)?.let(joiner::add)
                description = joiner.toString()
            }
        }
        return description
    }

    /**
     * Yields null for a hidden or empty subtitle so the joiner skips it, and the view with this id
     * is expected to exist under itemView.
     */
    private fun getTextOrNull(id: Int): String? = itemView.findViewById<TextView>(id)!!.run {
        if (visibility == View.VISIBLE && text.isNotEmpty()) text.toString() else null
    }

    @StringRes
    private fun getDescriptionResId(type: VisualizationType): Int? = when (type) {
        VisualizationType.VERTICAL_BAR -> R.string.accessibility_chart_description_vertical_bar
        VisualizationType.LINE, VisualizationType.STEP, VisualizationType.SPLINE -> R.string.accessibility_chart_description_line
        VisualizationType.DONUT, VisualizationType.PIE -> R.string.accessibility_chart_description_donut
        VisualizationType.SINGLE_SCORE, VisualizationType.UNKNOWN -> null
    }

    @StringRes
    private fun getTitleResId(type: VisualizationType): Int? = when (type) {
        VisualizationType.VERTICAL_BAR -> R.string.accessibility_role_description_simple_chart
        VisualizationType.LINE, VisualizationType.STEP, VisualizationType.SPLINE -> R.string.accessibility_role_description_line_chart
        VisualizationType.DONUT -> R.string.accessibility_role_description_donut_chart
        VisualizationType.PIE -> R.string.accessibility_role_description_pie_chart
        VisualizationType.SINGLE_SCORE, VisualizationType.UNKNOWN -> null
    }
}
