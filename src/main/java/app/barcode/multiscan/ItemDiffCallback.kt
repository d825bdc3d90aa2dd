package app.barcode.multiscan

import androidx.recyclerview.widget.DiffUtil
import app.indoormap.parameters.InputValue

/**
 * Diffs the inputs of one multi-scan group: the same row is the same input, its contents the same
 * when the value is.
 */
object ItemDiffCallback : DiffUtil.ItemCallback<InputValue>() {
    override fun areItemsTheSame(oldItem: InputValue, newItem: InputValue): Boolean =
        oldItem.input.name == newItem.input.name

    override fun areContentsTheSame(oldItem: InputValue, newItem: InputValue): Boolean =
        oldItem == newItem
}
