package app.barcode.multiscan

import androidx.recyclerview.widget.DiffUtil
import app.indoormap.parameters.InputValue

/**
 * Diffs the multi-scan groups as whole lists: a group is the same row only when all its inputs and
 * values are equal.
 */
object ListDiffCallback : DiffUtil.ItemCallback<List<InputValue>>() {
    override fun areItemsTheSame(oldItem: List<InputValue>, newItem: List<InputValue>): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: List<InputValue>, newItem: List<InputValue>): Boolean =
        oldItem == newItem
}
