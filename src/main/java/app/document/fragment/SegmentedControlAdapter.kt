/*
 * Shows SGV items as fixed-size segments, keeps at most one selected position and reports
 * selections and clears to a SegmentListener. submitItems supplies the item views, whose list
 * index serves as the view type, and the items, which it diffs against the previous list.
 * onCreateViewHolder builds an SGV view for that type inside a frame. onBindViewHolder binds the
 * item and applies the selection, click handling, accessibility text and the first segment's
 * border. submitItems must run before layout so that every view type resolves to an item view.
 */
package app.document.fragment

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.AccessibilityUtils
import app.injection3.PerformanceTrackerFacade
import app.resources2.R
import app.settings.props.LegacyModeSettings
import app.sgv.button.EmptyStateView
import app.sgv.button.SGVRootView
import app.sgv.button.SgvViewFactory
import app.trace.PerformanceTrace2
import app.trace.TraceMetadataFactory
import app.di.factories.ThemeColorKey
import diff.IdentifiableDiffCallback as DiffCallback
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import theme.ThemeColors
import javax.inject.Provider

class SegmentedControlAdapter(
	private val segmentWidth: Int,
	private val segmentHeight: Int,
	private val selectedBackgroundColor: String?,
	private val selectedTextColor: String?,
	private val performanceTraceRepository: PerformanceTrackerFacade?,
	private val themeColors: Provider<ThemeColors>,
	private val recordScreenPropertyProvider: LegacyModeSettings,
	private val appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>) : RecyclerView.Adapter<SegmentedControlAdapter.SegmentViewHolder>() {
	/**
	 * Current segment data, replaced and diffed by submitItems.
	 */
	private val items: MutableList<SGVItem> = mutableListOf()
	/**
	 * Indexed by view type, because onCreateViewHolder reads itemViews[viewType].
	 */
	private val itemViews: MutableList<ItemView> = mutableListOf()
	/**
	 * Maps an item view's id to its index in itemViews.
	 */
	private val viewTypeIds: MutableMap<String, Int> = mutableMapOf()

	private var listener: SegmentListener? = null
	private var borderEnabled = false
	/**
	 * NO_POSITION means nothing is selected. setSelectedPosition changes this without notifying,
	 * so views show the new value only after their next bind.
	 */
	private var selectedPosition = RecyclerView.NO_POSITION

	interface SegmentListener {
		fun onSegmentSelected(itemView: SGVItem, position: Int)

		fun onSelectionCleared()
	}

	class SegmentViewHolder(
		itemView: View,
		private val rootContainer: EmptyStateView,
		private val themeColors: Provider<ThemeColors>,
		private val performanceTraceRepository: PerformanceTrackerFacade?
	) : RecyclerView.ViewHolder(itemView) {
		private var listener: SegmentListener? = null
		/**
		 * Counts the binds of this holder, while endTrace sends its trace on every bind regardless
		 * of the count.
		 */
		private var impressionCount: Int = 0

		private fun endTrace() {
			performanceTraceRepository?.sendPerformanceTrace(
				PerformanceTrace2.CreateSingleSegmentItemView
			)
		}

		fun bind(item: SGVItem, listener: SegmentListener?) {
			// Metadata is only sent on the first bind of this holder
			if (++impressionCount == 1) performanceTraceRepository?.sendMetadataBundle(
				TraceMetadataFactory.createDynamicSegmentTrace(item.id)
			)

			this.listener = listener
			// Theme colours are read from the provider and formatted on each bind, so a theme
			// change appears at the next bind.
			ThemeColorKey.formatHexColors(themeColors.get()).let {
				rootContainer.bind(item, it)
			}
			endTrace()
		}

		fun getRootContainer(): EmptyStateView {
			return rootContainer
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
		// viewType is an index into itemViews, set by submitItems and returned by getItemViewType.
		val itemView = itemViews[viewType]
		val root = LayoutInflater
			.from(parent.context)
			.inflate(R.layout.segment_container_item_holder, parent, false)
			as FrameLayout

		// The 24-hour flag follows the device setting only when shouldHonorDeviceTimeFormat is
		// true; otherwise it is always true.
		val view = SgvViewFactory.createRoot(
			parent.context, itemView.rootView, themeColors, recordScreenPropertyProvider.isUtcEnabled(),
			recordScreenPropertyProvider.isLegacyMode(), when (recordScreenPropertyProvider.shouldHonorDeviceTimeFormat()) {
				true -> DateFormat.is24HourFormat(parent.context)
				else -> true
			},
			SgvViewFactory.LayoutParamType.MATCH_BOTH,
			selectedTextColor, selectedBackgroundColor,
			appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider)

		// Index 0 places the SGV view beneath any children the inflated frame already holds.
		root.addView(view, 0)

		// Every segment gets the same fixed size from the constructor and equal left and right
		// margins.
		val params = LinearLayout.LayoutParams(segmentWidth, segmentHeight).apply {
			leftMargin = parent.context.resources
				.getDimension(R.dimen.segment_horizontal_margin).toInt()
			rightMargin = parent.context.resources
				.getDimension(R.dimen.segment_horizontal_margin).toInt()
		}

		root.layoutParams = params

		return SegmentViewHolder(root, view, themeColors, performanceTraceRepository)
	}

	override fun getItemCount(): Int = items.size

	override fun getItemViewType(position: Int): Int {
		// An item whose viewId has no entry falls back to type 0, the first item view.
		return viewTypeIds[items[position].viewId] ?: 0
	}

	fun setListener(listener: SegmentListener?) {
		this.listener = listener
	}

	fun setBorderEnabled(enabled: Boolean) {
		// Read at bind time for the border and the description count; it does not notify, so rows
		// that already exist change only when rebound.
		borderEnabled = enabled
	}

	override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
		holder.bind(items[position], listener)
		val isSelected = selectedPosition == position
		holder.itemView.isSelected = isSelected
		// The lambda reads the holder's current position at click time.
		holder.itemView.setOnClickListener { v ->
			val clickedPosition = holder.adapterPosition
			// Clicks that arrive while the holder has no adapter position are ignored.
			if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
			// A second click on the selected segment clears the selection
			if (selectedPosition == clickedPosition && v.isSelected) {
				selectedPosition = RecyclerView.NO_POSITION
				listener?.onSelectionCleared()
			} else {
				// Example: with segment 2 selected, a click on 2 clears the selection, while a
				// click on 3 selects 3 and reports items[3].
				selectedPosition = clickedPosition
				listener?.onSegmentSelected(items[clickedPosition], clickedPosition)
			}
			// Rebinds every segment so that each view's isSelected matches the new
			// selectedPosition.
			notifyItemRangeChanged(0, itemCount)
		}

		holder.itemView.contentDescription =
			buildContentDescription(holder.getRootContainer(), items[position])

		// Only the first segment gets a border, and only when borderEnabled is false; all other
		// segments get null.
		holder.getRootContainer().setBorder(
			if (!borderEnabled && position == 0) selectedBackgroundColor else null)
	}

	// A sticky segment (borderEnabled, as DocumentFragment sets it) stands outside this list but
	// counts in the total, as its own description counts it.
	private fun itemDescriptionValue(item: SGVItem): String =
		"segment ${item.ordinal + 1} out of ${if (borderEnabled) itemCount + 1 else itemCount}"

	private fun buildContentDescription(
		rootSGViewContainer: EmptyStateView,
		item: SGVItem
	): String {
		// The cast throws if the root SGV view is not an SGVRootView.
		val originalContainer = rootSGViewContainer.rootSGView as SGVRootView
		// Example: ordinal 1 among 4 items gives "segment 2 out of 4", or "out of 5" when
		// borderEnabled is true.
		val descriptionText = itemDescriptionValue(item)
		val textTraversalOrder = AccessibilityUtils.collectText(originalContainer)
		// The position text comes first, then the text collected from the SGV view tree, separated
		// by one space.
		return "$descriptionText $textTraversalOrder"
	}

	/**
	 * Clears the selection without calling the listener, then rebinds all segments.
	 */
	fun clearSelection() {
		selectedPosition = RecyclerView.NO_POSITION
		notifyDataSetChanged()
	}

	fun submitItems(newItemViews: List<ItemView>, newItems: List<SGVItem>) {
		// The view type tables are rebuilt before the diff is dispatched, so holders created for
		// the new items find their item views.
		itemViews.clear()
		viewTypeIds.clear()

		// Each item view's id maps to its index, which serves as the view type
		newItemViews.forEachIndexed { index, examinedItem ->
			itemViews.add(examinedItem)
			viewTypeIds[examinedItem.id] = index
		}

		// The diff must be computed while items still holds the old list; clearing it first would
		// turn every change into an insert.
		val result = DiffUtil.calculateDiff(DiffCallback(items, newItems))
		items.clear()
		items.addAll(newItems)
		result.dispatchUpdatesTo(this)
	}

	fun setSelectedPosition(selectedPosition: Int) {
		this.selectedPosition = selectedPosition
	}
}
