/*
 * Shows one calendar event as a swipeable row. Through its overrides it hands the swipeable base
 * class the views from its data-binding layout: three leading and three trailing action buttons,
 * the leading and trailing button frames, the content containers, the restricted-access view and
 * the swipe layout. bind lets the base class run first and then puts the item and the current
 * theme colors into the layout. bindAccessibility and showDebugDates are separate calls that add
 * spoken event text and an optional start/end timestamp label.
 */
package app.calendar

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.databinding.RowCalendarV2SgvItemBinding
import app.injection3.PerformanceTrackerFacade
import resources.R
import app.sgv.button.EmptyStateView
import theme.ThemeColors
import adapters.ActionButtonDialog
import adapters.ActionHandler
import calendar.CalendarItem
import com.daimajia.swipe.SwipeLayout
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getRecurrenceForDate
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getTotalRecurrence
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Provider
import sgv.viewholder.ResultsAdapter
import sgv.viewholder.SwipeableSgvViewHolder

class Calendar2MasterDetailViewHolder(
    binding: RowCalendarV2SgvItemBinding,
    rootSGViewContainer: EmptyStateView,
    themeColors: Provider<ThemeColors>,
    performanceTraceRepository: PerformanceTrackerFacade?
) : SwipeableSgvViewHolder<RowCalendarV2SgvItemBinding>(
    binding,
    rootSGViewContainer,
    themeColors,
    performanceTraceRepository
) {

    override fun getLeadingButtonOne(): TextView = binding.tvFirstLeadingAction
    override fun getLeadingButtonTwo(): TextView = binding.tvSecondLeadingAction
    override fun getLeadingButtonThree(): TextView = binding.tvThirdLeadingAction

    override fun getTrailingButtonOne(): TextView = binding.tvFirstTrailingAction
    override fun getTrailingButtonTwo(): TextView = binding.tvSecondTrailingAction
    override fun getTrailingButtonThree(): TextView = binding.tvThirdTrailingAction

    override fun getChildrenContainer(): ConstraintLayout = binding.contentContainer

    /**
     * This row has no content overlay, so anything that calls this must accept null.
     */
    override fun getContentOverlay(): View? = null

    override fun getLeadingContainer(): FrameLayout = binding.masterDetailsTemplateFrameLayout

    override fun getTrailingContainer(): FrameLayout = binding.masterDetailsTemplateTrailingButtonsFrameLayout

    override fun getRestrictedView(): View = binding.restrictedAccessControlView

    override fun getSwipeLayout(): SwipeLayout = binding.swipeLayout

    override fun getContentContainer(): FrameLayout = binding.sgvContainer

    override fun getItemRoot(): View = binding.root

    override fun bind(
        position: Int,
        sgvItem: SGVItem,
        listener: ResultsAdapter.ItemActionCallback<SGVItem>,
        actionHandler: ActionHandler?,
        buttonsConsumer: ActionButtonDialog.ButtonsConsumer?,
        showActions: Boolean,
        talkbackIndex: String
    ) {
        super.bind(position, sgvItem, listener, actionHandler, buttonsConsumer, showActions, "")
        // The cast throws ClassCastException for any other SGVItem type, so only Calendar2ListItem
        // rows may be sent to this holder.
        binding.setItem(sgvItem as Calendar2ListItem)
        // Colors are read from the provider on every bind, so a recycled row takes the theme that
        // is current now.
        binding.setThemeColors(themeColorsProvider.get())
    }

    /**
     * A delegate holds one event, so this must run on every bind; if it did not, a recycled row
     * would keep announcing its earlier event. The new delegate replaces any earlier one on
     * itemContainer.
     */
    fun bindAccessibility(sgViewItem: CalendarItem.EventItem) {
        ViewCompat.setAccessibilityDelegate(binding.itemContainer, Calendar2AccessibilityDelegate(sgViewItem))
    }

    private class Calendar2AccessibilityDelegate(
        val eventItem: CalendarItem.EventItem
    ) : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Only ALL_DAY and MULTI_DAY events replace the node text. All other types keep the
            // text set by the default initialization above.
            when (eventItem.eventType) {
                EventType.ALL_DAY -> {
                    info.text = host.resources.getString(R.string.all_day_event)
                }
                EventType.MULTI_DAY -> {
                    // The format string gets the event's recurrence for this date and its total
                    // recurrence; for example, 2 and 3 are formatted into the "n days out of m"
                    // resource.
                    info.text = host.resources.getString(
                        R.string.event_for_n_days_out_of_m,
                        eventItem.event.getRecurrenceForDate(eventItem.date),
                        eventItem.event.getTotalRecurrence()
                    )
                }
                else -> {}
            }
        }
    }

    fun showDebugDates(startDateTime: ZonedDateTime, endDateTime: ZonedDateTime, showDates: Boolean) {
        if (showDates) {
            // The pattern puts day-month-year on the first line and 24-hour time with seconds on
            // the second.
            val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy\nHH:mm:ss")
            // The label stacks "Start", its date and its time, then a blank line, then the same
            // three lines for "End".
            binding.tvDebugDateAsString.text = "Start\n${startDateTime.format(formatter)}\n\nEnd\n${endDateTime.format(formatter)}"
            binding.tvDebugDateAsString.makeVisible()
        } else {
            // The label is hidden here so a recycled row does not keep showing debug text from an
            // earlier bind.
            binding.tvDebugDateAsString.makeGone()
        }
    }
}
