/*
 * Shows route preference items in a RecyclerView, each with a name, a selection marker, an image
 * loaded by Glide and a click callback. Every inflated row binding gets the same theme colors
 * LiveData, and items are diffed by full equality.
 */
package app.route.preference2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemHeaderBinding
import app.route.preference.RoutePreferenceUiModel

import com.bumptech.glide.Glide

import theme.ThemeColors

class ThemeColorListAdapter(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val onItemClick: (RoutePreferenceUiModel) -> Unit
) : ListAdapter<RoutePreferenceUiModel, ThemeColorListAdapter.ColorViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set once when the holder is created rather than on each bind, so every row observes the
        // same theme colors.
        binding.item = themeColorsLiveData
        return ColorViewHolder(binding)
    }

    inner class ColorViewHolder(
        private val binding: ItemHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RoutePreferenceUiModel) {
            binding.titleView.text = item.name
            // GONE rather than INVISIBLE, so an unselected row leaves no space for the marker.
            binding.ivSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE

            Glide
                .with(binding.root)
                .load(item.imageUrl)
                .into(binding.iconView)

            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RoutePreferenceUiModel>() {
            override fun areItemsTheSame(
                oldItem: RoutePreferenceUiModel,
                newItem: RoutePreferenceUiModel
            ): Boolean {
                // Identity uses whole-object equality, so any changed field makes DiffUtil treat
                // the item as removed and inserted rather than updated.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: RoutePreferenceUiModel,
                newItem: RoutePreferenceUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
