/*
 * Shows a list of instruction items as item_map_step rows in a RecyclerView. ListAdapter diffs
 * each submitted list against the previous one using DIFF_CALLBACK. onCreateViewHolder inflates a
 * data-bound row. bind fills that row with the item's title, details text and icon, plus the
 * adapter's shared theme colors.
 */
package app.custommap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMapStepBinding
import app.custommap.InstructionItem as CustomMapInstruction
import app.resources2.R
import theme.ThemeColors

class FloorSwitcherAdapter(
    private val themeColors: ThemeColors
) : ListAdapter<CustomMapInstruction, FloorSwitcherAdapter.FloorSwitcherViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomMapInstruction>() {
            // Always false, so every item that areItemsTheSame matches is still treated as changed
            // and rebound after each submitList.
            override fun areContentsTheSame(
                oldItem: CustomMapInstruction,
                newItem: CustomMapInstruction
            ): Boolean = false

            // Identity of an item rests entirely on the item's own equals.
            override fun areItemsTheSame(
                oldItem: CustomMapInstruction,
                newItem: CustomMapInstruction
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: FloorSwitcherViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorSwitcherViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for layout params.
        val binding = DataBindingUtil.inflate<ItemMapStepBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_map_step,
            parent,
            false
        )
        return FloorSwitcherViewHolder(binding)
    }

    inner class FloorSwitcherViewHolder(private val binding: ItemMapStepBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(customMapInstruction: CustomMapInstruction) {
            // The same ThemeColors instance is handed to every row.
            binding.themeColors = themeColors
            binding.titleView.text = customMapInstruction.getTitle()
            binding.subtitleView.text = customMapInstruction.getDetails().getText()
            binding.iconView.setImageResource(customMapInstruction.getIconId())
        }
    }
}
