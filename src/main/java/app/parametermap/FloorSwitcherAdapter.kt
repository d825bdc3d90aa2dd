/*
 * Lists floor switcher items as image-and-text rows bound through data binding, with resources and
 * theme colors fixed at construction. Each bind sets the theme and the item on the binding and
 * builds an accessibility description. It also wires a click that reports the item and its current
 * adapter position to the listener. Selection state is read from the item's isSelected and is
 * never changed here.
 */
package app.parametermap

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractImageTextBinding
import app.resources2.R
import theme.ThemeColors

class FloorSwitcherAdapter(
    private val resources: Resources,
    private val themeColors: ThemeColors
) : ListAdapter<ParameterCustomMapFloorSwitcherItem, FloorSwitcherAdapter.FloorSwitcherViewHolder>(
    ITEM_CALLBACK,
) {

    /**
     * Null until setSelectionListener is called, so taps before that do nothing.
     */
    private var selectionListener: FloorSwitcherListener? = null

    override fun onBindViewHolder(holder: FloorSwitcherViewHolder, position: Int) {
        val floorSwitcherItem = getItem(position)
        holder.bind(floorSwitcherItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorSwitcherViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AbstractImageTextBinding>(
            inflater,
            R.layout.abstract_image_text,
            parent,
            false
        )
        return FloorSwitcherViewHolder(binding)
    }

    fun setSelectionListener(listener: FloorSwitcherListener) {
        selectionListener = listener
    }

    inner class FloorSwitcherViewHolder(private val binding: AbstractImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(parameterCustomMapFloorSwitcherItem: ParameterCustomMapFloorSwitcherItem) {
            binding.setThemeModel(themeColors)
            binding.setReportItem(parameterCustomMapFloorSwitcherItem)

            // An unselected item passes an empty string, so the template's first argument is blank
            // and not dropped. A selected floor gets the selected text followed by its display
            // value.
            val selected =
                if (parameterCustomMapFloorSwitcherItem.isSelected) resources.getString(R.string.selected) else ""
            binding.container.contentDescription = resources.getString(
                R.string.cd_custom_map_switcher_pressed,
                selected,
                parameterCustomMapFloorSwitcherItem.referenceListItem?.item?.displayValue,
            )

            binding.container.setOnClickListener {
                // adapterPosition is read at click time, not at bind time, so it reflects moves
                // made since the bind. It is NO_POSITION (-1) when the holder has no current
                // position.
                selectionListener?.onItemSelected(
                    parameterCustomMapFloorSwitcherItem,
                    adapterPosition
                )
            }
        }
    }

    interface FloorSwitcherListener {
        fun onItemSelected(
            parameterCustomMapFloorSwitcherItem: ParameterCustomMapFloorSwitcherItem,
            position: Int
        )
    }

    companion object {
        /**
         * Both checks always return false, so every submitted list is diffed as entirely new. Each
         * old row is removed and each new row is inserted, which rebinds every row on each submit.
         */
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<ParameterCustomMapFloorSwitcherItem> =
            object : DiffUtil.ItemCallback<ParameterCustomMapFloorSwitcherItem>() {
                override fun areItemsTheSame(
                    oldItem: ParameterCustomMapFloorSwitcherItem,
                    newItem: ParameterCustomMapFloorSwitcherItem
                ): Boolean {
                    return false
                }

                override fun areContentsTheSame(
                    oldItem: ParameterCustomMapFloorSwitcherItem,
                    newItem: ParameterCustomMapFloorSwitcherItem
                ): Boolean {
                    return false
                }
            }
    }
}
