/*
 * Renders floor switcher items in a RecyclerView. Each row is bound through data binding with
 * theme colours and an accessibility description built from the item's map name and selection
 * state. Row taps are forwarded to an optional listener along with the row's adapter position.
 * Lists reach the rows through ListAdapter's submitList path.
 */
package app.custommap

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FloorSwitcherItemBinding
import app.resources2.R
import theme.ThemeColors

class FloorSwitcherAdapter2(
	private val resources: Resources,
	private val themeColors: ThemeColors
) : ListAdapter<FloorSwitcherItem, FloorSwitcherAdapter2.FloorSwitcherViewHolder>(ITEM_CALLBACK) {

	companion object {
		// Items are never reported as equal, so every submitted list rebinds all rows.
		private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<FloorSwitcherItem>() {
			override fun areItemsTheSame(oldItem: FloorSwitcherItem, newItem: FloorSwitcherItem) =
				false

			override fun areContentsTheSame(oldItem: FloorSwitcherItem, newItem: FloorSwitcherItem) =
				false
		}
	}

	/**
	 * Null until setOnItemClickListener is called, and taps are ignored while it is null. The
	 * click lambda reads this field on each tap, so a listener set later also reaches rows that
	 * are already bound.
	 */
	private var listener: OnItemClickListener? = null

	fun setOnItemClickListener(listener: OnItemClickListener) {
		this.listener = listener
	}

	override fun onBindViewHolder(holder: FloorSwitcherViewHolder, position: Int) =
		holder.bind(getItem(position))

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): FloorSwitcherViewHolder {
		val binder: FloorSwitcherItemBinding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.context),
			R.layout.floor_switcher_item,
			parent,
			false
		)
		return FloorSwitcherViewHolder(binder)
	}

	inner class FloorSwitcherViewHolder(
		private val binding: FloorSwitcherItemBinding
	) : RecyclerView.ViewHolder(binding.root) {

		fun bind(floorSwitcherItem: FloorSwitcherItem) {
			binding.themeColors = themeColors
			binding.item = floorSwitcherItem
			// For an unselected floor the selected text is empty, so the description holds only
			// the surrounding template text and the map name.
			val selectedText = if (floorSwitcherItem.isSelected()) resources.getString(R.string.floor_switcher_selected) else ""
			binding.container.contentDescription = resources.getString(
				R.string.floor_switcher_description,
				selectedText,
				floorSwitcherItem.getMpiMap().name
			)
			// adapterPosition is read when the tap happens, not at bind time, so it reflects the
			// row's current place in the list.
			binding.container.setOnClickListener { listener?.onItemClick(floorSwitcherItem, adapterPosition) }
		}
	}

	/**
	 * Implemented by the owner of the adapter to react to floor selection. It receives the tapped
	 * item and its position.
	 */
	interface OnItemClickListener {
		fun onItemClick(item: FloorSwitcherItem, position: Int)
	}


}
