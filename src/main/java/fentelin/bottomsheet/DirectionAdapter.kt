/*
 * Shows route directions as a RecyclerView list of cards. Each card has an instruction, a building
 * name, an optional floor caption and a step icon loaded by Glide, and is then themed by the
 * theming manager. Updates go through ListAdapter, which diffs each submitted list with
 * DIFF_CALLBACK.
 */
package fentelin.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.databinding.CardItemBinding2 as CardItemBinding
import theming.DirectionThemingManager
import app.quadatec.DirectionUiModel

class DirectionAdapter(private val directionThemingManager: DirectionThemingManager) :
    ListAdapter<DirectionUiModel, DirectionAdapter.DirectionViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: DirectionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectionViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DirectionViewHolder(binding)
    }

    /**
     * Declared inner so each holder can reach the adapter's theming manager.
     */
    inner class DirectionViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every field, including both visibilities, is set on each bind, so a recycled card never
         * keeps the previous row's values.
         */
        fun bind(uiModel: DirectionUiModel) {
            binding.title.text = uiModel.instruction
            binding.subtitle.text = uiModel.buildingName
            binding.divider.apply {
                // A null floor name hides the divider and the caption together.
                visibility =
                    if (uiModel.floorName == null) View.GONE else View.VISIBLE
            }
            binding.caption.apply {
                visibility =
                    if (uiModel.floorName == null) View.GONE else View.VISIBLE
                text = uiModel.floorName
            }
            Glide.with(binding.root.context)
                .load(uiModel.stepIcon)
                .into(binding.icon)

            // Set theme
            directionThemingManager.bind(binding)
        }
    }

    companion object {
        /**
         * Both checks compare items by full equality, so a model with any changed field counts as
         * a different item and is shown as a removal plus an insertion rather than an in-place
         * update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DirectionUiModel>() {
            override fun areItemsTheSame(oldItem: DirectionUiModel, newItem: DirectionUiModel): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: DirectionUiModel, newItem: DirectionUiModel): Boolean =
                oldItem == newItem
        }
    }
}
