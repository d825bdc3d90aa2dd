/*
 * Shows the agenda as one flat list of CalendarItem rows, replaced whole by updateItems and diffed
 * so that only changed rows redraw. Each row's class picks its view type: fixed negative types for
 * day headers, loading rows and summary rows, and 1000 plus the item-view registry's type for
 * events. onCreateViewHolder maps the type back to a holder, undoing the 1000 offset to find the
 * event's root view. onBindViewHolder then casts the holder by the same row class. The registry
 * and the swipe tracker are shared by every event row this adapter creates.
 */
package calendar2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.calendar.Calendar2MasterDetailViewHolder
import app.calendar.Calendar2ShimmerViewHolder
import app.calendar.Calendar2SubtitleViewHolder
import app.calendar.DayViewHolder
import app.databinding.RowCalendarV2SgvItemBinding
import app.databinding.StickyDateTitleBinding
import app.injection2.DebugPreferences
import app.injection3.PerformanceTrackerFacade
import app.settings.props.CompactModeSettings
import app.util.SwipeLayoutTracker
import calendar.CalendarItem
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import app.resources2.R
import databinding.ShimmerCardItemBindingImpl
import java.time.LocalDate
import javax.inject.Provider
import sgv.viewholder.Creator
import sgv.viewholder.ItemViewTypeRegistry
import sgv.viewholder.ResultsAdapter
import app.sgv.button.SgvViewFactory
import theme.ThemeColorsLiveData

/**
 * The calendar template's agenda: a day's header row, then its events (the SGV card of the
 * event's item view), a day's summary of several or recurring events, or a loading row while its
 * events are fetched. Rows are diffed by CalendarItem's own sameness rules.
 */
class CalendarAgendaAdapter(
    private val themeColors: ThemeColorsLiveData,
    private val performanceTraceRepository: PerformanceTrackerFacade?,
    private val serverProperties: ServerPropertiesPreferences?,
    private val listener: ResultsAdapter.ItemActionCallback<SGVItem>,
    private val showEventsTime: Boolean,
    private val debugPreferences: DebugPreferences,
    agendaDateUtils: AgendaDateUtils,
    private val analyticsTrackerProvider: Provider<AnalyticsEventTracker>,
    private val compactModeSettings: CompactModeSettings,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateItems and never changed in place; the list is empty until the
     * first call.
     */
    private var items: List<CalendarItem> = emptyList()
    private val itemViewTypes = ItemViewTypeRegistry()
    private val swipeLayoutTracker = SwipeLayoutTracker()

    fun updateItems(newItems: List<CalendarItem>, itemViews: List<ItemView>) {
        // The registry is updated first, so view types requested during the dispatch below already
        // know the new item views.
        itemViewTypes.updateItemViews(itemViews)
        val old = items
        // The new list is stored before dispatching, so binds triggered by the updates read it.
        // The diff itself compares against the old snapshot.
        items = newItems
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o].isSameItem(newItems[n])
            override fun areContentsTheSame(o: Int, n: Int) = old[o].isContentSame(newItems[n])
        }).dispatchUpdatesTo(this)
    }

    /**
     * A null or out-of-range position gives null rather than throwing.
     */
    fun getItemAt(position: Int?): CalendarItem? = position?.let { items.getOrNull(it) }

    fun getDateAt(position: Int?): LocalDate? = getItemAt(position)?.date

    /** The position of the date's first row, -1 when the agenda has no row for it. */
    fun getPositionForDate(date: LocalDate): Int = items.indexOfFirst { it.date == date }

    /**
     * Only day header rows match, even when another row carries the same date.
     */
    fun findFirstDateItem(date: LocalDate): CalendarItem.DayItem? =
        items.firstOrNull { it is CalendarItem.DayItem && it.date == date } as CalendarItem.DayItem?

    override fun getItemCount() = items.size

    /**
     * Worked case: an event whose view the registry maps to type 3 gets type 1003.
     * onCreateViewHolder then subtracts 1000 to ask the registry for root view 3.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is CalendarItem.DayItem -> DAY
        is CalendarItem.LoadingItem -> LOADING
        is CalendarItem.DescribedItem -> SUBTITLE
        // An event's card type follows its item view, as in the SGV list; unknown views get 0.
        is CalendarItem.EventItem -> EVENT + (item.event.viewId?.takeIf { itemViewTypes.containsItemView(it) }
            ?.let { itemViewTypes.getViewType(it) } ?: 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than the three fixed ones is taken to be an event. Its colors lambda
        // reads the theme LiveData each time it is called and throws if the LiveData has no value
        // then.
        return when (viewType) {
            DAY -> DayViewHolder(StickyDateTitleBinding.inflate(inflater, parent, false), themeColors)
            // The shimmer row's binding has no inflate of its own (it is in no mapper): its implementation binds the view.
            LOADING -> Calendar2ShimmerViewHolder(ShimmerCardItemBindingImpl(null, inflater.inflate(R.layout.shimmer_card_item, parent, false)), themeColors)
            SUBTITLE -> Calendar2SubtitleViewHolder(parent.context, themeColors, debugPreferences)
            else -> Creator.createViewHolder(RowCalendarV2SgvItemBinding.inflate(inflater, parent, false),
                itemViewTypes.getRootViewByType(viewType - EVENT), compactModeSettings, serverProperties,
                { themeColors.value!! }, performanceTraceRepository, SgvViewFactory.LayoutParamType.MATCH_WIDTH,
                swipeLayoutTracker, analyticsTrackerProvider)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having mapped the same row class to the holder built
        // for it.
        when (val item = items[position]) {
            is CalendarItem.DayItem -> (holder as DayViewHolder).bind(item)
            is CalendarItem.LoadingItem -> (holder as Calendar2ShimmerViewHolder).run {
                // A recycled holder may still be shimmering from another row, so the shimmer is
                // stopped first and restarted only while this row's loading is in progress.
                cancelShimmer()
                if (item.isLoadingInProgress()) startShimmer()
            }
            is CalendarItem.DescribedItem -> (holder as Calendar2SubtitleViewHolder).bindSubtitle(item)
            is CalendarItem.EventItem -> (holder as Calendar2MasterDetailViewHolder).run {
                bind(position, item.event, listener, null, null, true, "")
                bindAccessibility(item)
                showDebugDates(item.startTime, item.endTime, showEventsTime)
            }
        }
    }

    /**
     * The fixed types are all negative, below EVENT, from which event types are counted.
     */
    private companion object {
        const val DAY = -1
        const val LOADING = -2
        const val SUBTITLE = -3
        const val EVENT = 1000
    }
}
