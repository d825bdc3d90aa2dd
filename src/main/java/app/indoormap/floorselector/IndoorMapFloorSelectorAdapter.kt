/*
 * Shows floor selector items in a RecyclerView list, inflating floor_selector_item rows with data
 * binding. Each view holder hands its item to the shared FloorSelectorViewBinder, together with
 * the adapter's theme colors LiveData and click callback, so all rows share one click handler.
 * Lists arrive through ListAdapter submission and are compared with the diff callback below.
 */
package app.indoormap.floorselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ThumbnailBinding
import theme.ThemeColors

/**
 * Adapter for displaying indoor map reservation floor selector items
 */
class IndoorMapFloorSelectorAdapter(
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val indoorMapReservationFloorSelectorViewHolderBinder: FloorSelectorViewBinder,
    private val onClickListener: (IndoorMapReservationFloorSelectorItem) -> Unit
) : ListAdapter<IndoorMapReservationFloorSelectorItem, IndoorMapFloorSelectorAdapter.FloorViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Both checks always return false, so DiffUtil treats every item of a newly submitted list
         * as a new item and rebinds all rows on each update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IndoorMapReservationFloorSelectorItem>() {
            override fun areItemsTheSame(
                oldItem: IndoorMapReservationFloorSelectorItem,
                newItem: IndoorMapReservationFloorSelectorItem
            ): Boolean = false

            override fun areContentsTheSame(
                oldItem: IndoorMapReservationFloorSelectorItem,
                newItem: IndoorMapReservationFloorSelectorItem
            ): Boolean = false
        }

    }

    /**
     * Binds view to viewHolder
     */
    override fun onBindViewHolder(holder: FloorViewHolder, position: Int) {
        // getItem reads from the list last submitted to the ListAdapter.
        holder.bind(getItem(position))
    }

    /**
     * Creates view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ThumbnailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.floor_selector_item,
            parent,
            false
        )

        return FloorViewHolder(binding, indoorMapReservationFloorSelectorViewHolderBinder)
    }

    /**
     * View holder for a floor selector item
     */
    inner class FloorViewHolder internal constructor(
        private val binding: ThumbnailBinding,
        private val indoorMapReservationFloorSelectorViewHolderBinder: FloorSelectorViewBinder
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * themeColorsLiveData and onClickListener come from the enclosing adapter, which is why
         * the holder is an inner class.
         */
        internal fun bind(item: IndoorMapReservationFloorSelectorItem) {
            indoorMapReservationFloorSelectorViewHolderBinder.bind(binding, item, themeColorsLiveData, onClickListener)
        }
    }

}
