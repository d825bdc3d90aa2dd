/*
 * Draws coloured divider strips under agenda rows of a RecyclerView whose adapter is a
 * CalendarAgendaAdapter. For each row, getItemOffsets and the drawing pass run the same two checks
 * in the same order, all-day first and day second. So the space reserved under a row and the strip
 * painted into it always agree on kind and height. Colours come from the current theme LiveData
 * value, and a missing colour draws nothing while the space stays reserved.
 */
package calendar2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import kotlin.math.roundToInt
import app.resources2.IdResIds
import theme.ThemeColorsLiveData

class DividerItemDecoration2(context: Context, private val themeColorsLiveData: ThemeColorsLiveData) : RecyclerView.ItemDecoration() {

	private val allDayDividerHeight: Int = context.resources.getDimension(IdResIds.allDayDividerHeight).toInt()
	private val dayDividerHeight: Int = context.resources.getDimension(IdResIds.dayDividerHeight).toInt()
	private val dividerInset: Int = context.resources.getDimension(IdResIds.dividerInset).toInt()

	/**
	 * Reused for every child in a draw pass, so drawing allocates no new Rect for each row.
	 */
	private val bounds = Rect()

	/**
	 * The canvas is saved before the optional padding clip and restored at the end, so the clip
	 * does not leak into later drawing.
	 */
	private fun drawDividers(canvas: Canvas, view: RecyclerView) {
		canvas.save()
		val left: Int
		val right: Int

		if (view.clipToPadding) {
			left = view.paddingLeft
			right = view.width - view.paddingRight
			canvas.clipRect(left, view.paddingTop, right, view.height - view.paddingBottom)
		} else {
			left = 0
			right = view.width
		}

		val childCount = view.childCount
		for (i in 0 until childCount) {
			val child = view.getChildAt(i)
			if (needsAllDayDivider(child, view)) {
				// A new ColorDrawable is built for each matching row, with its height held in
				// bounds.bottom.
				val allDayDivider = allDayDivider(view)
				if(allDayDivider != null) {
					view.getDecoratedBoundsWithMargins(child, bounds)
					// Adding translationY keeps the strip attached to a row that is being
					// animated. For example, a decorated bottom of 500 with translationY 3.4 gives
					// 503, and a height of 2 paints from 501 to 503.
					val bottom = bounds.bottom + child.translationY.roundToInt()
					allDayDivider.setBounds(left, bottom - allDayDivider.bounds.bottom, right, bottom)
					allDayDivider.draw(canvas)
				}
			} else if (needsDayDivider(child, view)) {
				val dayDivider = dayDivider(view)
				if(dayDivider != null) {
					view.getDecoratedBoundsWithMargins(child, bounds)
					val bottom = bounds.bottom + child.translationY.roundToInt()
					val top = bottom - dayDivider.bounds.bottom
					// The day strip keeps the horizontal inset set in dayDivider. It ignores the
					// padding-based left and right, which only the all-day strip uses.
					dayDivider.setBounds(dayDivider.bounds.left, top, dayDivider.bounds.right, bottom)
					dayDivider.draw(canvas)
				}

			}
		}
		canvas.restore()
	}

	/**
	 * Returns a drawable whose top is 0 and whose bottom equals allDayDividerHeight. drawDividers
	 * reads that bottom back as the strip height. The result is null while the theme has no
	 * all-day colour.
	 */
	private fun allDayDivider(parent:RecyclerView): Drawable? {
		val allDayColor = themeColorsLiveData.value?.allDayDividerColor
		return if(allDayColor != null){
			ColorDrawable(allDayColor).apply { setBounds(parent.left,0,parent.right, allDayDividerHeight)	}
		}else{
			null
		}
	}

	private fun dayDivider(parent:RecyclerView): Drawable? {
		val dayColor = themeColorsLiveData.value?.dayDividerColor
		return if(dayColor != null){
			// Inset by dividerInset on both sides. For example, with width 1080 and inset 16, it
			// spans 16 to 1064.
			ColorDrawable(dayColor).apply { setBounds(dividerInset,0,parent.width - dividerInset, dayDividerHeight)	}
		}else{
			null
		}
	}

	/**
	 * True only when the current row is an event and the next row exists and is not a day header.
	 */
	private fun needsAllDayDivider(view: View, parent: RecyclerView): Boolean {
		val allDayDivider: Boolean
		parent.adapter.let { adapter ->
			if (adapter is CalendarAgendaAdapter) {
				val viewPosition = parent.getChildAdapterPosition(view)
				val currentItem = adapter.getItemAt(viewPosition)
				val currentEventItem = currentItem as? CalendarItem.EventItem
				val currentEventType =  currentEventItem?.eventType
				val nextItem = adapter.getItemAt(viewPosition + 1)
				allDayDivider = if (currentEventItem != null && nextItem != null && nextItem !is CalendarItem.DayItem) {
					when (currentEventType) {
						// An all-day or multi-day event gets this strip when the next event is of
						// another type, or when the next row is not an event. Any other event type
						// gets it only before a recurring event.
						EventType.ALL_DAY -> !((nextItem is CalendarItem.EventItem) && (nextItem.eventType == EventType.ALL_DAY))
						EventType.MULTI_DAY -> !((nextItem is CalendarItem.EventItem) && (nextItem.eventType == EventType.MULTI_DAY))
						else -> when (nextItem) {
							is CalendarItem.DescribedItem.RecurringEventItem -> true
							else -> false
						}
					}
				} else {
					false
				}
			} else {
				allDayDivider = false
			}
		}
		return allDayDivider
	}

	/**
	 * True when the current row and the next row are both events of the same type. Because callers
	 * test needsAllDayDivider first, two consecutive ALL_DAY events get this thinner strip instead
	 * of the all-day one.
	 */
	private fun needsDayDivider(view: View, parent: RecyclerView): Boolean {
		val allDayDivider: Boolean
		parent.adapter.let { adapter ->
			if (adapter is CalendarAgendaAdapter) {
				val viewPosition = parent.getChildAdapterPosition(view)
				val currentItem = adapter.getItemAt(viewPosition)
				val currentEventItem = currentItem as? CalendarItem.EventItem
				val currentEventType = currentEventItem?.eventType

				val nextItem = (adapter.getItemAt(viewPosition + 1) as? CalendarItem.EventItem)
				allDayDivider = if (currentEventItem != null && nextItem != null) {
					currentEventType == nextItem.eventType
				} else {
					false
				}
			} else {
				allDayDivider = false
			}
		}

		return allDayDivider
	}


	/**
	 * Reserves a bottom gap equal to the strip height. getDecoratedBoundsWithMargins includes this
	 * gap, so drawDividers paints inside it.
	 */
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		if (needsAllDayDivider(view, parent)) {
			outRect.bottom = allDayDividerHeight
		} else if (needsDayDivider(view, parent)) {
			outRect.bottom = dayDividerHeight
		}
	}

	override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		super.onDraw(canvas, parent, state)
		drawDividers(canvas, parent)
	}
}
