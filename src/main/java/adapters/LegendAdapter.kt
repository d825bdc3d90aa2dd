/*
 * Shows a chart's legend entries in a RecyclerView, one row per entry. setLegends replaces the
 * list and stores the click listener. getItemViewType then routes AmountLegendEntry rows to the
 * chart_legend layout with an amount label, other rows of a line chart to the dashed layout, and
 * the rest to the basic layout. Each holder goes through LegendViewHolder.bind, which sets the
 * label, its text direction and the click listener and shows either a numbered accessible shape or
 * a color-tinted shape. The subclass then applies theme colors and its own extras. Holders take
 * the listener and item count when they are created.
 */
package adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import app.accessibility4.getColorCompat
import app.chart.ChartType
import app.chart.LegendDrawableFactory
import app.chart.donut.AmountLegendEntry
import app.databinding.BasicLegendBinding
import app.databinding.ChartLegendBinding
import app.databinding.DashedLegendBinding
import app.resources2.DimenIds
import app.resources2.R

import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.properties.ChartAccessibilityRepo

import javax.inject.Provider as a

import theme.ThemeColors

import ui.filterchip.DashedLineDrawable

import com.github.mikephil.charting.components.LegendEntry as f

open class LegendAdapter(
    private val context: Context,
    private val chartType: ChartType,
    val themeColors: a<ThemeColors>,
    val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
    val isDarkTheme: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Settable only through setLegends, and read by onCreateViewHolder to hand to each new holder.
     */
    protected var itemClickListener: OnClickListener? = null
        private set
    /**
     * The adapter's own list, and setLegends copies the caller's entries into it, so later changes
     * to the caller's list are not seen here.
     */
    private val legends: MutableList<f> = ArrayList()

    fun removeLegendsFrom(position: Int) {
        // Drops the entries from position to the end, e.g. position 2 on five distinct entries
        // leaves the first two. A position past the last index gives an empty slice and removes
        // nothing, while a negative one throws.
        legends.removeAll(legends.slice(position..legends.lastIndex))
        notifyDataSetChanged()
    }

    fun setLegends(legends: List<f>?, clickListener: OnClickListener?) {
        this.itemClickListener = clickListener
        // Clears before adding so a null list leaves the adapter empty, and the full refresh
        // follows because every position may have changed.
        this.legends.clear()
        if (legends != null) this.legends.addAll(legends)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return legends.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list fall back to the basic type instead of throwing.
        if (position >= legends.size) return TYPE_OTHERS
        // Amount entries win over the chart type, so an AmountLegendEntry in a line chart still
        // gets the amount layout.
        return if ((legends[position] is AmountLegendEntry)) {
            TYPE_AMOUNT_LEGEND
        } else if (chartType == ChartType.Line) {
            TYPE_LINE_LEGEND
        } else {
            TYPE_OTHERS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is a LegendViewHolder, so this early return
        // covers only holders from elsewhere.
        val viewHolder = holder as? LegendViewHolder
            ?: return
        viewHolder.bind(legends[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_AMOUNT_LEGEND lands in the else branch, and any id other than the two named ones
        // does too.
        return when (viewType) {
            TYPE_OTHERS -> {
                val binding = DataBindingUtil.inflate<BasicLegendBinding>(
                    inflater,
                    R.layout.basic_legend,
                    parent,
                    false
                )
                // itemClickListener and itemCount are read at creation and stay with the holder
                // when it is rebound to other rows later.
                BasicLegendViewHolder(
                    binding,
                    themeColors,
                    chartAccessibilityPreferenceManager,
                    itemClickListener,
                    itemCount,
                    isDarkTheme
                )
            }

            TYPE_LINE_LEGEND -> {
                val binding = DataBindingUtil.inflate<DashedLegendBinding>(
                    inflater,
                    R.layout.dashed_legend,
                    parent,
                    false
                )
                DashedLegendViewHolder(
                    binding,
                    themeColors,
                    chartAccessibilityPreferenceManager,
                    itemClickListener,
                    itemCount,
                    isDarkTheme
                )
            }

            else -> {
                val binding = DataBindingUtil.inflate<ChartLegendBinding>(
                    inflater,
                    R.layout.chart_legend,
                    parent,
                    false
                )
                ListLegendViewHolder(
                    binding,
                    themeColors,
                    chartAccessibilityPreferenceManager,
                    itemClickListener,
                    itemCount,
                    isDarkTheme
                )
            }
        }
    }

    /**
     * Base row binder, where each subclass supplies the four views from its binding and calls
     * super.bind before applying theme colors and its extras.
     */
    abstract class LegendViewHolder(
        itemView: View,
        val chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        private val onItemClickListener: OnClickListener?,
        private val itemCount: Int,
        private val isDarkTheme: Boolean
    ) : RecyclerView.ViewHolder(itemView) {
        abstract val container: View
        abstract val shape: ImageView
        abstract val accessibleShape: ImageView
        abstract val label: TextView
        val context: Context
            get() = itemView.context

        private fun getAccessibilityLiveData(): MutableLiveData<Boolean> {
            return chartAccessibilityPreferenceManager.chartAccessibilityLiveData
        }

        open fun bind(legend: f) {
            container.setOnClickListener(onItemClickListener)
            val legendLabel = legend.label
            label.text = legendLabel
            // BidiFormatter checks the label text itself, so an RTL label lays out right-to-left
            // even in an LTR layout, while other labels take the parent's direction.
            label.textDirection = if (BidiFormatter.getInstance().isRtl(legendLabel)) {
                View.TEXT_DIRECTION_RTL
            } else {
                View.TEXT_DIRECTION_INHERIT
            }
            // A LiveData with no value yet counts as accessibility off.
            val isAccessibilityEnabled = getAccessibilityLiveData().value ?: false
            if (isAccessibilityEnabled) {
                accessibleShape.run {
                    visibility = View.VISIBLE
                }
                shape.run {
                    visibility = View.GONE
                }
                // position is the holder's adapter position at binding, so the first row asks the
                // factory for drawable 1, the second for 2, and so on.
                val factory = LegendDrawableFactory(context, true, isDarkTheme)
                accessibleShape.run {
                    setImageDrawable(factory.createDrawable(position + 1) as Drawable)
                }
            } else {
                shape.run {
                    visibility = View.VISIBLE
                }
                accessibleShape.run {
                    visibility = View.GONE
                }
                // Outside accessibility mode the plain shape is tinted with legend.formColor instead of
                // getting a numbered drawable.
                shape.setColorFilter(legend.formColor)
            }
        }
    }

    open class BasicLegendViewHolder(
        private val binding: BasicLegendBinding,
        private val themeColors: a<ThemeColors>,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        onItemClickListener: OnClickListener?,
        itemCount: Int,
        isDark: Boolean
    ) : LegendViewHolder(
        itemView = binding.root,
        chartAccessibilityPreferenceManager = chartAccessibilityPreferenceManager,
        onItemClickListener = onItemClickListener,
        itemCount = itemCount,
        isDarkTheme = isDark
    ) {
        override fun bind(legend: f) {
            super.bind(legend)
            binding.themeColors = themeColors.get()
        }

        override val container: LinearLayout get() = binding.legendContainer
        override val shape: ImageView get() = binding.legendShape
        override val accessibleShape: ImageView get() = binding.accessibleLegendShape
        override val label: TextView get() = binding.legendLabel
    }

    open class DashedLegendViewHolder(
        private val binding: DashedLegendBinding,
        private val themeColors: a<ThemeColors>,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        onItemClickListener: OnClickListener?,
        itemCount: Int,
        isDark: Boolean
    ) : LegendViewHolder(
        itemView = binding.root,
        chartAccessibilityPreferenceManager = chartAccessibilityPreferenceManager,
        onItemClickListener = onItemClickListener,
        itemCount = itemCount,
        isDarkTheme = isDark
    ) {
        override val container: LinearLayout get() = binding.legendContainer
        override val shape: ImageView get() = binding.legendShape
        override val accessibleShape: ImageView get() = binding.accessibleLegendShape
        override val label: TextView get() = binding.legendLabel
        override fun bind(legend: f) {
            super.bind(legend)
            binding.themeColors = themeColors.get()
            val dashEffect = legend.formLineDashEffect
            // Reads the repo's isEnabled rather than the LiveData value used in the base bind.
            // When it is on and the entry has a dash effect, the numbered drawable set by
            // super.bind is replaced by a dashed line in legendLineColor at the entry's line
            // width.
            if (chartAccessibilityPreferenceManager.isEnabled && dashEffect != null) {
                binding.accessibleLegendShape.setImageDrawable(
                    DashedLineDrawable(
                        context.getColorCompat(DimenIds.legendLineColor),
                        dashEffect,
                        legend.formLineWidth
                    )
                )
            }
        }
    }

    class ListLegendViewHolder(
        private val binding: ChartLegendBinding,
        private val themeColors: a<ThemeColors>,
        chartAccessibilityPreferenceManager: ChartAccessibilityRepo,
        onItemClickListener: OnClickListener?,
        itemCount: Int,
        isDark: Boolean
    ) : LegendViewHolder(
        itemView = binding.root,
        chartAccessibilityPreferenceManager = chartAccessibilityPreferenceManager,
        onItemClickListener = onItemClickListener,
        itemCount = itemCount,
        isDarkTheme = isDark
    ) {
        override fun bind(legend: f) {
            super.bind(legend)
            binding.themeColors = themeColors.get()
            // The cast holds because getItemViewType gives this holder's layout only to
            // AmountLegendEntry rows.
            binding.amountLabel.text = (legend as AmountLegendEntry).amountLabel
        }

        override val container: LinearLayout get() = binding.legendContainer
        override val shape: ImageView get() = binding.legendShape
        override val accessibleShape: ImageView get() = binding.accessibleLegendShape
        override val label: TextView get() = binding.legendLabel
    }

    companion object {
        /**
         * View type ids where only their distinctness matters, since onCreateViewHolder and
         * getItemViewType compare them by value alone.
         */
        private const val TYPE_OTHERS = 1
        private const val TYPE_AMOUNT_LEGEND = 2
        private const val TYPE_LINE_LEGEND = 3
    }
}
