/*
 * Feeds a RecyclerView of chart header cards. updateData replaces the entry list, getItemViewType
 * reads each entry's header style, and onCreateViewHolder inflates one of four data-bound card
 * layouts with a matching ViewHolderBase subclass. On bind, the current Visualization and
 * highlight flag decide whether the card is clickable and shows an arrow. The holder then fills in
 * its text, and the adapter either draws a legend pattern or hides it. Pattern drawables are
 * cached by index in patternCache, which setVisualization empties when the chart type changes. The
 * indicator holder adds change, date and target/gap text computed from its PAEntryInfo.
 */
package app.chart2

import app.chart2.ChartFieldConfig as EntryInfo
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.chart.BarRangeHelper
import app.chart.LegendDrawableFactory
import app.chart.createPlaceholderPoints
import app.databinding.IndicatorHeaderItemBinding
import app.databinding.SimpleHeaderItemBinding
import app.databinding.SubtitleHeaderItemBinding
import app.databinding.TotalHeaderItemBinding
import theme.ThemeColors
import diff.IdentifiableDiffCallback as DiffCallback
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.IndicatorDirection
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import app.chart2.Change as TrendChange
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.abs
import ui.filterchip.VerticalDashedLineDrawable

/**
 * The constructor values are passed unchanged to the holders this adapter creates.
 * useAppiumContentDescription reaches only the indicator holder, which hands it on to the trend
 * icon.
 */
class VisualizationAdapter2(
    private val navigationListener: VisualizationCallback,
    private val themeColors: ThemeColors,
    private val isDarkTheme: Boolean,
    private val useAppiumContentDescription: Boolean
) : RecyclerView.Adapter<VisualizationAdapter2.ViewHolderBase<ViewDataBinding, CategoryEntryLabel>>() {
    /**
     * Stays null until setVisualization is called. While it is null, cards get no click listener
     * or arrow, and no pattern is drawn even when patterns are switched on.
     */
    private var visualization: Visualization? = null
    /**
     * Read only during bind, so a value set by setHighlighted shows only on cards bound
     * afterwards.
     */
    private var highlighted: Boolean = false
    /**
     * Backing list that updateData replaces in place. Binding and click handling both look entries
     * up in it by adapter position.
     */
    private val items = mutableListOf<CategoryEntryLabel>()

    /**
     * Set on every updateData call and read in onBindViewHolder to choose between showing a
     * pattern and hiding the pattern image.
     */
    private var showPatterns: Boolean = false
    /**
     * Built drawables keyed by pattern index, filled lazily by createPatternDrawable.
     */
    private val patternCache = mutableMapOf<Int, BitmapDrawable>()
    /**
     * Only its size is used: it is compared with the next selection's size to choose between a
     * full refresh and a diff.
     */
    private var selectedCategories: List<ChartCategory> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderBase<ViewDataBinding, CategoryEntryLabel> {
        // Each branch inflates through DataBindingUtil with attachToRoot false, since RecyclerView
        // attaches the view itself. The typed holder is then cast to the adapter's generic holder
        // type.
        return when (viewType) {
            HeaderStyle.DURATION_HEADER.value -> {
                val binding = DataBindingUtil.inflate<TotalHeaderItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.total_header_item,
                    parent,
                    false
                )
                ViewHolderBase.TotalHeaderViewHolder(
                    binding.root,
                    binding,
                    themeColors,
                    isDarkTheme
                ) as ViewHolderBase<ViewDataBinding, CategoryEntryLabel>
            }

            HeaderStyle.LONG_HEADER_WITH_SUBTITLE.value -> {
                val binding = DataBindingUtil.inflate<SubtitleHeaderItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.subtitle_header_item,
                    parent,
                    false
                )
                ViewHolderBase.SubtitleHeaderViewHolder(
                    binding.root,
                    binding,
                    themeColors,
                    isDarkTheme
                ) as ViewHolderBase<ViewDataBinding, CategoryEntryLabel>
            }

            HeaderStyle.PA.value -> {
                val binding = DataBindingUtil.inflate<IndicatorHeaderItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.indicator_header_item,
                    parent,
                    false
                )
                // isTargetVisible is computed once, from the items present when this holder is
                // created, and a holder reused after updateData keeps it. Items of this view type
                // must be VisualizationEntryInfo, because this holder's bind takes that type and
                // the cast happens when the adapter calls it.
                ViewHolderBase.IndicatorViewHolder(
                    binding.root,
                    binding,
                    themeColors,
                    isDarkTheme,
                    useAppiumContentDescription,
                    items.any { it is VisualizationEntryInfo && it.isTargetEnabled }
                ) as ViewHolderBase<ViewDataBinding, CategoryEntryLabel>
            }

            else -> {
                // Any other header value, including the 0 fallback from getItemViewType, gets the
                // simple card.
                val binding = DataBindingUtil.inflate<SimpleHeaderItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.simple_header_item,
                    parent,
                    false
                )
                ViewHolderBase.SimpleHeaderViewHolder(
                    binding.root,
                    binding,
                    themeColors,
                    isDarkTheme
                ) as ViewHolderBase<ViewDataBinding, CategoryEntryLabel>
            }
        }
    }

    /**
     * With the same number of selected categories as before, the list is swapped, scrolled to the
     * top and fully rebound; otherwise DiffUtil dispatches moves, inserts and removals. For
     * example, going from 2 to 3 selected categories takes the diff path, while swapping one
     * category for another keeps the count at 2 and takes the full refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(
        newData: List<CategoryEntryLabel>,
        newSelectedCategories: List<ChartCategory>,
        recyclerView: RecyclerView,
        showPatterns: Boolean
    ) {
        this.showPatterns = showPatterns
        if (selectedCategories.size == newSelectedCategories.size) {
            recyclerView.scrollToPosition(0)
            items.clear()
            items.addAll(newData)
            notifyDataSetChanged()
        } else {
            // The snapshot is taken before items is cleared, because the diff callback needs the
            // old contents while items already holds the new ones.
            val oldItems = ArrayList(items)
            items.clear()
            items.addAll(newData)
            val diffCallback = VisualizationDiffCallback(oldItems, items)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(this)
        }
        // Stored last, so the next call compares against this selection.
        selectedCategories = newSelectedCategories
    }

    override fun getItemCount() = items.size

    /**
     * Falls back to 0 when there is no item at the position or the chain yields null.
     * onCreateViewHolder sends that value to the simple header unless a HeaderStyle value is 0.
     */
    override fun getItemViewType(position: Int) =
        items.getOrNull(position)?.entryInfo?.headerType?.value ?: 0

    override fun onBindViewHolder(
        holder: ViewHolderBase<ViewDataBinding, CategoryEntryLabel>,
        position: Int
    ) {
        val cardView = holder.cardView
        // Navigation needs both a visualization and a true isSingleTableNavigable result. The
        // arrow appears only when the list holds exactly one card, though every card is clickable
        // in that case. Both else branches clear the listener and the arrow, because recycled
        // views keep whatever an earlier bind set.
        if (visualization != null) {
            if (ChartVisualizationUtils.isSingleTableNavigable(highlighted, visualization!!)) {
                if (this@VisualizationAdapter2.itemCount == 1) {
                    holder.arrowView.makeVisible()
                } else {
                    holder.arrowView.makeGone()
                }
                cardView.setOnClickListener {
                    onItemClick(position, cardView)
                }
            } else {
                cardView.setOnClickListener(null)
                holder.arrowView.makeGone()
            }
        } else {
            cardView.setOnClickListener(null)
            holder.arrowView.makeGone()
        }
        holder.bind(items[position])

        if (showPatterns) {
            if (visualization != null) {
                // Each holder picks its own index. The indicator holder shifts it by one when
                // targets are shown.
                val patternIndex = holder.getPatternIndex(items, position)

                val drawable = createPatternDrawable(holder.binding.root.context, patternIndex)
                holder.accessibleShape.setImageDrawable(drawable)
                holder.accessibleShape.makeVisible()
            }
        } else {
            holder.accessibleShape.makeGone()
            cardView.setBackgroundColor(items[position].entryInfo.columnIndex)
        }
    }

    /**
     * Bar, pie and donut charts take their pattern from LegendDrawableFactory. Every other type
     * gets a vertical dashed line rendered to a bitmap.
     */
    private fun createPatternDrawable(context: Context, patternIndex: Int): Drawable {
        // The factory is built on every call, even when the cache already holds the index and the
        // factory goes unused.
        val factory = LegendDrawableFactory(context, false,isDarkTheme)
        // The cache key is only the pattern index. Whichever drawable is built first for an index
        // is reused for every later bind until the visualization type changes.
        return patternCache.getOrPut(patternIndex) {
            when (this.visualization?.type) {
                VisualizationType.VERTICAL_BAR,VisualizationType.PIE,VisualizationType.DONUT -> {
                    factory.createDrawable(patternIndex)
                }
                else -> {
                    // Dashed line pattern for the remaining chart types
                    val pathEffects = createPlaceholderPoints(context)
                    // Maps the 1-based pattern index onto the placeholder list. With 4 entries,
                    // index 1 gives 0 and 4 gives 3, while 6 wraps to 6 % 4 = 2. An index of 0
                    // wraps to the last entry.
                    val index = if (patternIndex > pathEffects.size) patternIndex % pathEffects.size else Math.floorMod(patternIndex - 1, pathEffects.size)
                    // The placeholder entry's width and space become the dash's on and off
                    // lengths, starting at phase 0.
                    val pathEffect =
                        DashPathEffect(floatArrayOf(pathEffects[index].width, pathEffects[index].space), 0f)
                    // The same width and height size both the dashed-line drawable and the bitmap
                    // it is drawn into.
                    val width = context.resources.getDimension(R.dimen.legend_pattern_width).toInt()
                    val height = context.resources.getDimensionPixelSize(R.dimen.legend_pattern_height)
                    val dashedLine = VerticalDashedLineDrawable(
                        ChartVisualizationUtils.getChartColor(
                            context,
                            R.color.legend_line_color,
                            true,themeColors),
                        pathEffect,
                        context.resources.getDimension(R.dimen.legend_pattern_stroke_width),
                        width, height
                    )
                    // Rendering to a bitmap gives a fixed image that can be kept in patternCache
                    // and reused across binds.
                    BitmapDrawable(context.resources, dashedLine.toBitmap(width, height))
                }
            }
        }
    }

    /**
     * Passes the current visualization and the tapped entry's info to the callback. visualization
     * can only be set to a non-null value, and this listener is attached only after it has one.
     */
    private fun onItemClick(index: Int, view: View) {
        navigationListener.onVisualizationChanged(visualization!!, items[index].entryInfo)
    }

    /**
     * Does not notify the adapter, so the new value applies at the next bind.
     */
    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    /**
     * Clears the pattern cache only when the chart type changes, including the first call from
     * null, because the kind of drawable depends on the type. A new visualization of the same type
     * reuses cached patterns. Like setHighlighted, this triggers no rebind.
     */
    fun setVisualization(visualization: Visualization) {
        if (this.visualization?.type != visualization.type) patternCache.clear()
        this.visualization = visualization
    }

    /**
     * Item identity comes from the base DiffCallback. Contents are always reported as changed, so
     * every item kept across an update is rebound.
     */
    class VisualizationDiffCallback(
        oldItems: ArrayList<CategoryEntryLabel>,
        newItems: MutableList<CategoryEntryLabel>
    ) : DiffCallback<CategoryEntryLabel>(oldItems, newItems) {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
    }

    /**
     * Base for the four card holders. Each subclass exposes its card frame, pattern image and
     * arrow from its binding, so the adapter can drive click, arrow and pattern state without
     * knowing the layout. Each subclass also supplies bind and getPatternIndex.
     */
    abstract class ViewHolderBase<T : ViewDataBinding, V : CategoryEntryLabel>(
        itemView: View,
        val binding: T,
        val themeColors: ThemeColors,
        val isDarkTheme: Boolean,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Taken once from the binding root, at construction, and used by the subclasses for
         * strings and formatting.
         */
        protected val context = binding.root.context
        abstract fun bind(item: V)
        abstract val cardView: FrameLayout
        abstract val accessibleShape: ImageView
        abstract val arrowView: View
        abstract fun getPatternIndex(data: List<CategoryEntryLabel>, position: Int): Int

        /**
         * Binds the entry itself as headerInfo and its formatted value as name. The pattern index
         * is the entry's rowIndex.
         */
        class SimpleHeaderViewHolder(
            itemView: View,
            binding: SimpleHeaderItemBinding,
            themeColors: ThemeColors,
            isDarkTheme: Boolean,
        ) : ViewHolderBase<SimpleHeaderItemBinding, CategoryEntryLabel>(itemView, binding, themeColors, isDarkTheme) {

            override val cardView: FrameLayout
                get() = binding.ChartHeaderCard
            override val accessibleShape: ImageView
                get() = binding.accessibleShape
            override val arrowView: View
                get() = binding.arrow

            override fun bind(item: CategoryEntryLabel) {
                with(binding) {
                    customTheme = themeColors
                    isDarkTheme = this@SimpleHeaderViewHolder.isDarkTheme
                    headerInfo = item
                    name =
                        item.getFormattedValue(
                            context
                        )
                }
            }

            override fun getPatternIndex(data: List<CategoryEntryLabel>, position: Int): Int {
                return data[position].entryInfo.rowIndex
            }
        }

        class SubtitleHeaderViewHolder(
            itemView: View,
            binding: SubtitleHeaderItemBinding,
            themeColors: ThemeColors,
            isDarkTheme: Boolean,
        ) : ViewHolderBase<SubtitleHeaderItemBinding, CategoryEntryLabel>(itemView, binding, themeColors, isDarkTheme) {

            override val cardView: FrameLayout
                get() = binding.ChartHeaderCard
            override val accessibleShape: ImageView
                get() = binding.accessibleShape
            override val arrowView: View
                get() = binding.arrow

            /**
             * When the entry has a minValue, name becomes value, subtitle and percentage, and
             * total shows the formatted minValue. Otherwise name is the plain value and total is
             * blank. headerInfo receives the entry's placeholder, not the entry itself.
             */
            override fun bind(item: CategoryEntryLabel) {
                val entryInfo = item.entryInfo
                val formattedValue = item.getFormattedValue(context)

                val maxValue = entryInfo.minValue?.toFloat()
                val totalIcon = entryInfo.textScale
                if (maxValue != null) {
                    updateValues(
                        maxValue,
                        totalIcon,
                        formattedValue,
                        entryInfo.format,
                        entryInfo.headerText,
                        entryInfo.fieldType
                    )
                } else {
                    setEmptyValues(formattedValue)
                }
                with(binding) {
                    headerInfo = entryInfo.placeholder
                    customTheme = themeColors
                    isDarkTheme = this@SubtitleHeaderViewHolder.isDarkTheme
                    this.colorIndex = entryInfo.columnIndex
                }
            }

            private fun updateValues(
                maxValue: Float, totalIcon: Float, formattedValue: String,
                format: Format?, subText: String?, fieldType: FieldType?
            ) {
                val formattedMaxValue: String = ChartVisualizationUtils.formatTotal(
                    maxValue.toDouble(),
                    context = context,
                    format = format,
                    fieldType = fieldType
                )
                // This is the magnitude of totalIcon as a percentage of maxValue. For example,
                // totalIcon -50 with maxValue 200 gives 50 / 200 × 100 = 25, which is passed to
                // formatDecimal with 2 decimals.
                val decimalValue = (abs(totalIcon.toDouble()) / maxValue).times(100)
                binding.name =
                    context.getString(
                        R.string.chart_header_subtitle_percent,
                        formattedValue,
                        subText,
                        BarRangeHelper.formatDecimal(decimalValue, 2)
                    )
                binding.total =
                    context.resources.getString(
                        R.string.chart_header_total,
                        formattedMaxValue,
                        subText
                    )
            }

            /**
             * Blanks total so that a recycled card does not keep an earlier total.
             */
            private fun setEmptyValues(formattedValue: String) {
                binding.name = formattedValue
                binding.total = ""
            }

            override fun getPatternIndex(data: List<CategoryEntryLabel>, position: Int): Int {
                return data[position].entryInfo.rowIndex
            }
        }

        class TotalHeaderViewHolder(
            itemView: View,
            binding: TotalHeaderItemBinding,
            themeColors: ThemeColors,
            isDarkTheme: Boolean,
        ) : ViewHolderBase<TotalHeaderItemBinding, CategoryEntryLabel>(itemView, binding, themeColors, isDarkTheme) {

            override val cardView: FrameLayout
                get() = binding.ChartHeaderCard
            override val accessibleShape: ImageView
                get() = binding.accessibleShape
            override val arrowView: View
                get() = binding.arrow

            /**
             * Only donut and pie entries show a total and a percentage, and for those a null
             * minValue hides the total view. Every other chart type hides the total and shows the
             * formatted value as name.
             */
            override fun bind(item: CategoryEntryLabel) {
                val entryInfo = item.entryInfo

                with(binding) {
                    customTheme = themeColors
                    isDarkTheme = this@TotalHeaderViewHolder.isDarkTheme
                    headerInfo = item
                    if (entryInfo.visualizationType == VisualizationType.DONUT ||
                        entryInfo.visualizationType == VisualizationType.PIE) {
                        val totalIcon = entryInfo.textScale

                        entryInfo.minValue?.let {
                            updateTotal(
                                it.toFloat(),
                                totalIcon,
                                item.getFormattedValue(context),
                                entryInfo.format,
                                entryInfo.fieldType
                            )
                            binding.total.makeVisible()
                        } ?: binding.total.makeGone()

                    } else {
                        binding.total.makeGone()
                        name = item.getFormattedValue(context)
                    }
                }
            }

            private fun updateTotal(
                maxValue: Float,
                totalIcon: Float,
                formattedValue: String,
                format: Format?,
                fieldType: FieldType?
            ) {
                val formattedMaxValue: String = ChartVisualizationUtils.formatTotal(
                    maxValue.toDouble(),
                    context = context,
                    format = format,
                    fieldType = fieldType
                )
                // Computes the same share as the subtitle holder, so totalIcon 30 with maxValue
                // 120 gives 25. The total string receives an empty subtitle argument.
                val decimalValue = (abs(totalIcon.toDouble()) / maxValue).times(100)
                binding.name =
                    context.getString(
                        R.string.chart_header_percent,
                        formattedValue,
                        BarRangeHelper.formatDecimal(decimalValue, 2)
                    )
                binding.total.text =
                    context.getString(
                        R.string.chart_header_total,
                        formattedMaxValue,""
                    )
            }

            override fun getPatternIndex(data: List<CategoryEntryLabel>, position: Int): Int {
                return data[position].entryInfo.rowIndex
            }
        }

        /**
         * Unlike the other holders, it binds a VisualizationEntryInfo and expects its entryInfo to
         * be a PAEntryInfo. The cast in bind throws for any other entry kind.
         */
        class IndicatorViewHolder(
            itemView: View,
            binding: IndicatorHeaderItemBinding,
            themeColors: ThemeColors,
            isDarkTheme: Boolean,
            private val useAppiumContentDescription: Boolean,
            private val isTargetVisible: Boolean,
        ) : ViewHolderBase<IndicatorHeaderItemBinding, VisualizationEntryInfo>(itemView, binding, themeColors, isDarkTheme) {

            override val cardView: FrameLayout
                get() = binding.ChartHeaderCard
            override val accessibleShape: ImageView
                get() = binding.accessibleShape
            override val arrowView: View
                get() = binding.arrow
            /**
             * Reads metadata from the first result's response. A non-empty dataSourceLabel shows
             * label1, and the indicator direction drives the change colour and the gap sign. The
             * direction is NONE when the metadata is absent or is not SingleScoreDataMetadata. The
             * score date is updated only when the item has a visualization, and target and gap
             * only when isTargetVisible is set.
             */
            override fun bind(item: VisualizationEntryInfo) {
                val visualization = item.visualization
                val singleScore = visualization?.let {
                    // Only tested for null below; its value is not otherwise read.
                    SingleScoreMapper { themeColors }.toSingleScore(it)
                }

                val response = visualization?.data?.resultList?.firstOrNull()?.response
                val metadata: SingleScoreDataMetadata? =
                    response?.metadata as? SingleScoreDataMetadata
                with(binding) {
                    customTheme = themeColors
                    isDarkTheme = this@IndicatorViewHolder.isDarkTheme
                    if (!response?.metadata?.dataSourceLabel.isNullOrEmpty()) {
                        binding.label1.makeVisible()
                        dataSourceLabel = response?.metadata?.dataSourceLabel
                    } else {
                        binding.label1.makeGone()
                    }
                }
                val entryInfo = item.entryInfo as PAEntryInfo
                val latestItem = item.getFormattedValue(context)

                binding.name = latestItem
                binding.valueTextView.setTextColor(themeColors.textColor)
                val direction = metadata?.indicatorDirection ?: IndicatorDirection.NONE
                updateChange(entryInfo, direction)
                updateFromDate(entryInfo)
                singleScore?.let {
                    updateDateText(listOf(entryInfo.tooltip))
                }
                if (isTargetVisible) {
                    binding.targetAndGapContainer.makeVisible()
                    updateTargetText(entryInfo, direction)
                } else {
                    binding.targetAndGapContainer.makeGone()
                }
            }
            /**
             * Handles four cases based on yDifference. A diff of exactly 0 shows a zero amount and
             * 0 percent with no arrow. With a previous entry, the arrow is set and the percentage
             * is diff over the previous y, so 5 over 20 gives 25; if the previous y is 0, only the
             * amount is shown. With no previous entry, the arrow follows diff (0 when null) and
             * the percentage is 0.
             */
            private fun updateChange(
                entryInfo: PAEntryInfo,
                indicatorDirection: IndicatorDirection,
            ) {
                val diff = entryInfo.yDifference
                val colorValue = ChartVisualizationUtils.getIndicatorColor(
                    themeColors,
                    diff?.toDouble(),
                    indicatorDirection
                )
                // Resets visibility first because recycled views keep the previous bind's state.
                // Only updateArrow shows the arrow again.
                binding.arrowTextView.makeGone()
                binding.changeDataContainer.makeVisible()
                binding.changeEmptyStateTextView.makeGone()
                val formattedText: CharSequence? = if (diff == 0f) {
                    formatValueText(context, 0f, 0f)
                } else if (entryInfo.previousEntry != null) {
                    entryInfo.previousEntry?.let { previous ->
                        val previousValue = previous.y
                        diff?.let {
                            updateArrow(it, colorValue)
                            if (entryInfo.previousEntry?.y != 0f) {
                                formatValueText(context, it, it / previousValue * 100f)
                            } else {
                                formatValueText(context, it, null)
                            }
                        }
                    }
                } else {
                    updateArrow(diff ?: 0f, colorValue)
                    formatValueText(context, diff, 0f)
                }
                // An empty string, which formatValueText returns for a null amount, swaps the
                // change row for the empty-state text.
                if (formattedText != null && formattedText.isEmpty()) {
                    binding.changeDataContainer.makeGone()
                    binding.changeEmptyStateTextView.makeVisible()
                } else {
                    binding.changeTextView.text = formattedText
                }
                binding.changeTextView.setTextColor(colorValue)
            }
            /**
             * Returns "" for a null amount and the amount alone for a null percentage. Otherwise
             * both values go through change_value_with_percent, each formatted with the same
             * Format(1).
             */
            private fun formatValueText(context: Context, amount: Float?, percentage: Float?): String {
                val formatter = Format(1)
                if (amount == null) return ""
                val amountString = ChartVisualizationUtils.formatWithUnit(context, amount, formatter) ?: ""
                return percentage?.let {
                    val percentageString = ChartVisualizationUtils.formatWithUnit(context, it, formatter)
                    context.getString(R.string.change_value_with_percent, amountString, percentageString)
                } ?: amountString
            }
            /**
             * The direction comes from the sign: positive gives UP, negative gives DOWN and zero
             * gives STEADY. The icon is tinted with the change colour.
             */
            private fun updateArrow(diff: Float, colorValue: Int) {
                binding.arrowTextView.makeVisible()
                val trendDirection =
                    if (diff > 0) TrendChange.TrendDirection.UP else if (diff < 0) TrendChange.TrendDirection.DOWN else TrendChange.TrendDirection.STEADY

                ChartStyler.bindTrendIcon(
                    trendDirection,
                    binding.arrowTextView,
                    context,
                    colorValue,
                    useAppiumContentDescription
                )
            }
            /**
             * Describes the comparison date from the tooltip of the first item in the previous
             * entry's data. Only the list type is checked, so that first element must be an
             * EntryInfo. When there is no such tooltip, the label is null and the view is hidden.
             */
            @Suppress("UNCHECKED_CAST")
            private fun updateFromDate(entryInfo: PAEntryInfo) {
                val label = (entryInfo.previousEntry?.data as? MutableList<EntryInfo>)?.firstOrNull()?.tooltip?.let {
                    ScoreTextFormatter.describeDates(listOf(it), context)
                }
                binding.fromDateTextView.text = label
                if (label.isNullOrEmpty()) binding.fromDateTextView.makeGone() else binding.fromDateTextView.makeVisible()
            }
            /**
             * Always describes the dates with LATEST aggregation. A null or empty result hides the
             * date view.
             */
            private fun updateDateText(dates: List<String>) {
                val aggregation = ChartItemConfig.Aggregation.LATEST
                val localizedDateText = ScoreTextFormatter.describeScoreDates(
                    dates,
                    aggregation,
                    context
                )
                binding.dateTextView.text = localizedDateText
                if (localizedDateText.isNullOrEmpty()) binding.dateTextView.makeGone()
                else binding.dateTextView.makeVisible()
            }
            /**
             * Target text needs a unitFormat on the entry's format and a non-null target; without
             * either, both fields show the not-available strings. The gap text is the compact
             * directional delta placed into the unit format and truncated, followed by the
             * computeGap percentage. For example, a delta shown as 5 under "{0} kg" against a
             * target of 20 gives "5 kg (25%)".
             */
            @SuppressLint("SetTextI18n")
            private fun updateTargetText(entryInfo: PAEntryInfo, indicatorDirection: IndicatorDirection) {
                val familyTarget = formatUnitValue(entryInfo.target, entryInfo.format, 1)
                val roundedDirDelta = BarRangeHelper.formatCompactValue(
                    entryInfo.directionalDelta ?: 0f, context, null
                )
                val formattedValue =
                    formatUnit(roundedDirDelta, entryInfo.format?.unitFormat)

                if (familyTarget != null
                    && familyTarget.isNotEmpty()
                    && entryInfo.target != null
                ) {
                    entryInfo.target?.let { target ->
                        val target = target.value
                        if (target != null) {
                            binding.targetTextView.text = truncate(familyTarget)
                        }

                        val dirDelta = entryInfo.directionalDelta ?: 0f
                        if (dirDelta == 0f) {
                            binding.gapTextView.text = truncate(formattedValue)
                        }
                        val gap =
                            computeGap(dirDelta, entryInfo.target, target, indicatorDirection)

                        val gapText = formatPercent(gap)
                        binding.gapTextView.text = truncate(formattedValue) + " (" + gapText + ")"
                    }
                } else {
                    binding.targetTextView.text =
                        context.getString(R.string.target_not_available)

                    binding.gapTextView.text =
                        context.getString(R.string.gap_not_available)
                }
            }
            /**
             * Replaces every "{0}" in the format with data, so "{0} kg" and "12" give "12 kg".
             * With no format, data is returned unchanged.
             */
            private fun formatUnit(data: String, format: String?): String {
                if (format != null) {
                    val targetUnitValue = format.replace("{0}", data)
                    if (targetUnitValue != null) {
                        return targetUnitValue
                    }
                }
                return data
            }

            /**
             * The input is a ratio. 0.25 gives delta 25.0, which has no fraction, so the "#%"
             * pattern yields "25%". 0.1234 gives delta 12.34, so the "#.0%" pattern is applied and
             * yields "12.3%".
             */
            private fun formatPercent(percentValue: Double): String {
                val delta = percentValue * 100
                val fractionDigits = if (delta % 1 == 0.0) 0 else 2
                val df = DecimalFormat().apply {
                    minimumIntegerDigits = 1
                    minimumFractionDigits = fractionDigits
                    maximumFractionDigits = fractionDigits
                }
                // The ratio passes through BigDecimal and stripTrailingZeros before formatting.
                // The pattern applied below then sets the digit counts, replacing those from the
                // apply block.
                val targetValue: BigDecimal = BigDecimal(percentValue)
                val cleanString = BigDecimal(targetValue.stripTrailingZeros().toPlainString())

                if (fractionDigits == 0) {
                    df.applyPattern("#%")
                } else {
                    df.applyPattern("#.0%")
                }
                return df.format(cleanString)
            }

            /**
             * Returns null when there is no unitFormat. Otherwise the target value is formatted by
             * formatDecimal with decimalPrecision and replaces "{0}"; a null target or value
             * counts as 0.0.
             */
            private fun formatUnitValue(target: com.zennetec.sdk.rest.models.visualization.Target?, formattersConfig: Format?, decimalPrecision: Int): String? {
                formattersConfig?.unitFormat?.let {
                    val value = target?.value?.toDouble() ?: 0.0
                    return it.replace("{0}", BarRangeHelper.formatDecimal(value, decimalPrecision))
                }
                return null
            }

            /**
             * Divides the delta by a positive target value, so 5 over 20 gives 0.25. A null
             * target, or a value of 0 or less, leaves the delta itself as the ratio, so 5 becomes
             * 500% once formatted. With IndicatorDirection.NONE the sign is dropped, so -5 over 20
             * also gives 0.25.
             */
            private fun computeGap(
                dirDelta: Float,
                pointTarget: com.zennetec.sdk.rest.models.visualization.Target?,
                targetValue: Float?,
                direction: IndicatorDirection,
            ): Double {
                var gap = if (pointTarget != null && (targetValue != null && targetValue > 0f)) {
                    (dirDelta / targetValue).toDouble()
                } else {
                    dirDelta / 1.0
                }
                if (direction == IndicatorDirection.NONE) {
                    gap = abs(gap)
                }
                return gap
            }

            /**
             * Null or empty text gives "". Text over 10 characters keeps its first 10 and gains
             * "...", so "1234567890123" becomes "1234567890...".
             */
            private fun truncate(text: String?): String {
                if (text==null || text.isEmpty()) {
                    return ""
                }
                return if (text.length > 10) "${text.substring(0, 10)}..." else text
            }


            /**
             * Shifted by one when targets are visible, so rowIndex 2 uses pattern 3 in that case
             * and pattern 2 otherwise.
             */
            override fun getPatternIndex(
                data: List<CategoryEntryLabel>,
                position: Int,
            ): Int {
                return if (isTargetVisible) {
                    data[position].entryInfo.rowIndex + 1
                } else {
                    data[position].entryInfo.rowIndex
                }

            }

        }
    }
}
