/*
 * Shows reservation points of interest in a RecyclerView. Lists are diffed by id, floor and place,
 * and each row's card, tint and clicks are handed to the shared PoiViewBinder. Every row inflates
 * the item card layout. Each holder passes the adapter's lifecycle owner and click listener on
 * every bind.
 */
package reservation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBaseBinding

class ReservationPoiAdapter(
    private val viewHolderBinder: PoiViewBinder,
    private val lifecycleOwner: LifecycleOwner,
    private val onClickListener: (ReservationPoiItem) -> Unit,
) : ListAdapter<ReservationPoiItem, ReservationPoiAdapter.ReservationPoiViewHolder>(diffCallback) {
    override fun onBindViewHolder(
        holder: ReservationPoiViewHolder,
        position: Int,
    ) {
        // Recycled holders come through here again; each bind replaces the row's card and click
        // collector.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ReservationPoiViewHolder {
        val viewBinding =
            CardItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

        return ReservationPoiViewHolder(viewBinding, lifecycleOwner, viewHolderBinder)
    }

    /**
     * The class is inner so bind can reach the adapter's onClickListener.
     */
    inner class ReservationPoiViewHolder(
        private val binding: CardItemBaseBinding,
        private val lifecycleOwner: LifecycleOwner,
        private val viewHolderBinder: PoiViewBinder,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReservationPoiItem) {
            viewHolderBinder.bind(binding, item, lifecycleOwner, onClickListener)
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<ReservationPoiItem>() {
                override fun areItemsTheSame(
                    oldItem: ReservationPoiItem,
                    newItem: ReservationPoiItem,
                ): Boolean {
                    // Identity needs all three fields to match. For example, the same id on
                    // another floor counts as a different item, so the diff gives a removal and an
                    // insertion rather than a change.
                    return oldItem.id == newItem.id && oldItem.floorId == newItem.floorId && oldItem.placeId == newItem.placeId
                }

                override fun areContentsTheSame(
                    oldItem: ReservationPoiItem,
                    newItem: ReservationPoiItem,
                ): Boolean {
                    // Data class equality includes isSelected, so toggling selection rebinds the
                    // row and updates its tint.
                    return oldItem == newItem
                }
            }
    }
}
