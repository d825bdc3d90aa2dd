/*
 * Binds one calendar day header: a today marker, the date glyph and the event-count status. It
 * also assembles a single spoken description for the row, in the same order as the visible text.
 */
package app.calendar

import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.AccessibilityUtils
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.databinding.StickyDateTitleBinding
import app.resources2.R
import calendar.CalendarItem
import java.time.LocalDate
import theme.ThemeColorsLiveData

class DayViewHolder(
    private val binding: StickyDateTitleBinding,
    private val themeColors: ThemeColorsLiveData
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.themeColors = themeColors
        AccessibilityUtils.hideNonHeadingChildren(binding.root)
    }

    private fun StringBuilder.appendSeparator() {
        this.append(", ")
    }

    fun bind(item: CalendarItem.DayItem) {
        val contentDesc = StringBuilder()
        // Compared with the current date at bind time, so a holder bound before midnight keeps its
        // marker until it is rebound. Each branch sets both visibility states because holders are
        // recycled.
        if (LocalDate.now() == item.date) {
            binding.tvToday.makeVisible()
            binding.ivTodayDot.makeVisible()

            contentDesc.append(binding.tvToday.text).appendSeparator()

        } else {
            binding.tvToday.makeGone()
            binding.ivTodayDot.makeGone()
        }

        val resources = binding.root.resources
        binding.tvDate.text = item.getIconGlyph()
        contentDesc.append(binding.tvDate.text).appendSeparator()

        // A failed load takes priority over any count.
        if (item.failed) {
            binding.tvEventCount.text = resources.getString(R.string.event_acces5)
            binding.tvEventCount.makeVisible()
            binding.ivDot.makeGone()
            contentDesc.append(resources.getString(R.string.event_acces5))
        } else {
            // A null count hides both the count text and the dot. Otherwise one of three texts is
            // shown and the count view is made visible.
            item.count?.toInt()?.run {
                if (this > 0) {
                    // Restricted days show a restricted label with no dot instead of the number.
                    if (item.restricted) {
                        binding.tvEventCount.text = resources.getString(R.string.restricted)
                        contentDesc.append(resources.getString(R.string.restricted))
                        binding.ivDot.makeGone()
                    } else {
                        // The visible and spoken texts use different plurals; for example, count 3
                        // picks the quantity form for 3 in each.
                        binding.tvEventCount.text = resources.getQuantityString(R.plurals.calendar_items_count_display, this, this)
                        contentDesc.append(resources.getQuantityString(R.plurals.calendar_events_count, this, this))
                        binding.ivDot.makeVisible()
                    }
                } else {
                    // Zero or negative counts read as no events.
                    binding.tvEventCount.text = resources.getString(R.string.accessibility_no_events)
                    binding.ivDot.makeGone()
                    contentDesc.append(resources.getString(R.string.accessibility_no_events))
                }
                binding.tvEventCount.makeVisible()

            } ?: run {
                binding.tvEventCount.makeGone()
                binding.ivDot.makeGone()
            }
        }

        binding.root.contentDescription = contentDesc.toString()
    }

}
