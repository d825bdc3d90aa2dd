/*
 * Tells a RecyclerView differ how to compare input rows: the same input id and name mean the same
 * row, and equal input and value mean unchanged contents.
 */
package app.indoormap.parameters

import androidx.recyclerview.widget.DiffUtil

object InputValueDiffCallback : DiffUtil.ItemCallback<InputValue>() {
    override fun areItemsTheSame(oldItem: InputValue, newItem: InputValue): Boolean =
        (oldItem.input.id == newItem.input.id) && (oldItem.input.name == newItem.input.name)

    override fun areContentsTheSame(oldItem: InputValue, newItem: InputValue): Boolean =
        oldItem.equals(newItem)

    override fun getChangePayload(oldItem: InputValue, newItem: InputValue): Any? {
        return null
    }
}
