/*
 * Keeps a sticky date title in line with the agenda list. While the list scrolls, the listener
 * reports the first visible date and binds the title to that date's first item. It also slides the
 * title up as the next day's header approaches. When scrolling stops, it re-scrolls to the current
 * date if a nearby row is still loading, then reports the first visible position.
 */
package calendar2

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StickyDateTitleBinding
import app.calendar.DayViewHolder
import java.time.LocalDate
import kotlin.math.abs

class StickyHeaderScrollListener(private val viewModel: Calendar2ViewModel, private val stickyTitle: StickyDateTitleBinding) : RecyclerView.OnScrollListener() {

		/**
		 * Tracks the previous scroll state, so the idle work runs only on a change into
		 * SCROLL_STATE_IDLE, never on repeated idle callbacks.
		 */
		private var lastScrollState: Int = 0

		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			if (lastScrollState != newState && newState == RecyclerView.SCROLL_STATE_IDLE) {
				(recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->

					(recyclerView.adapter as? CalendarAgendaAdapter)?.let { adapter ->
						layoutManager.findFirstVisibleItemPosition().let { firstPos ->
							adapter.getDateAt(firstPos)?.let { currentDate ->
								val currentItem = adapter.getItemAt(firstPos)
								val nextItem = adapter.getItemAt(firstPos + 1)

								// If the first visible row or the row after it is still loading,
								// the list jumps back to the position of the current date.
								if ((currentItem!= null && currentItem.isLoadingInProgress()) ||  (nextItem!= null && nextItem.isLoadingInProgress())) {
									layoutManager.scrollToPosition(adapter.getPositionForDate(currentDate))
								}
								viewModel.onAgendaScrolledAndStopped(firstPos)
							}
						}

					}
				}
			}

			// Updated on every callback, whether or not the idle branch ran.
			lastScrollState = newState
		}

		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			super.onScrolled(recyclerView, dx, dy)
			val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
			val firstPos = layoutManager?.findFirstVisibleItemPosition()
			val adapter = recyclerView.adapter as? CalendarAgendaAdapter

			val firstVisibleDate = adapter?.getDateAt(firstPos)

			var translate = 0F

			if (adapter!= null && firstVisibleDate != null) {
				viewModel.onAgendaScrolling(firstVisibleDate)
				var stickyDate = firstVisibleDate
				var nextDate: LocalDate = firstVisibleDate.plusDays(1)
				var nextPos:Int = adapter.getPositionForDate(nextDate)
				nextDate.let {
					// The next day's header pushes the sticky title up; once it almost covers it, the title shows the next day
					layoutManager?.findViewByPosition(nextPos)?.let {
						val rect = Rect()
						recyclerView.getGlobalVisibleRect(rect)

						val recyclerViewYStart = rect.top
						val rectChild = Rect()

						it.getGlobalVisibleRect(rectChild)
						val childYStart = rectChild.top

						// Vertical distance in screen pixels between the top of the list and the
						// top of the next day's header.
						val diff = abs(recyclerViewYStart - childYStart).toFloat()

						// For example, with a title 40 px tall, a distance of 30 gives a
						// translation of -10. A distance of 3 gives 3/40 = 0.075, below 0.1, so
						// the title switches to the next day and shifts up 37.
						if (diff < stickyTitle.title.height) {
							translate = diff - stickyTitle.title.height
							if (diff / stickyTitle.title.height < 0.1) {
								stickyDate = firstVisibleDate.plusDays(1)
							}
						}
					}

				}
				stickyDate?.let {date ->
					adapter.findFirstDateItem(date)?.let{
						// Binding is posted to the title view and runs later on its thread, with a
						// fresh DayViewHolder each time.
						stickyTitle.root.post {
							DayViewHolder(stickyTitle, viewModel.getThemeColors()).bind(it)
						}

					}
				}

			}
			// Stays 0 when no next header overlaps the title or no date is found, which puts the
			// title back in its resting place.
			stickyTitle.title.translationY = translate
		}

	}
