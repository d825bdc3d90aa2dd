/*
 * Tells DiffUtil how two snapshots of calendar items differ: identity comes from isSameItem and
 * content equality from isContentSame, each called on the old item with the new one.
 */
package calendar2

import androidx.recyclerview.widget.DiffUtil
import calendar.CalendarItem

class CalendarDiffCallback(private val oldList: List<CalendarItem>, private val newList: List<CalendarItem>) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].isContentSame(newItem = newList[newItemPosition])
    }

    /**
     * DiffUtil calls this first, and asks areContentsTheSame only about pairs this reports as the
     * same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].isSameItem(newItem = newList[newItemPosition])
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
