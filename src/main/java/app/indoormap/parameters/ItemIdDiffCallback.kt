/*
 * Compares PageWithData entries for list diffing: a matching page id marks the same item, and
 * equals marks unchanged contents.
 */
package app.indoormap.parameters

import androidx.recyclerview.widget.DiffUtil

object ItemIdDiffCallback : DiffUtil.ItemCallback<PageWithData>() {
    override fun areItemsTheSame(oldItem: PageWithData, newItem: PageWithData): Boolean {
        return oldItem.page.id == newItem.page.id
    }

    override fun areContentsTheSame(oldItem: PageWithData, newItem: PageWithData): Boolean {
        return oldItem == newItem
    }
}
