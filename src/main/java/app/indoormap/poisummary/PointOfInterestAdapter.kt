/*
 * Shows a list of ReservationPoiItem values in a RecyclerView. ListAdapter compares each list
 * passed to submitList with DIFF_CALLBACK. onCreateViewHolder inflates one CardGroupBaseBinding
 * per holder, and onBindViewHolder passes the item at each position to that holder. The holder
 * hands all drawing and click wiring to the shared PoiViewBinder.
 */
package app.indoormap.poisummary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardGroupBaseBinding
import reservation.PoiViewBinder
import reservation.ReservationPoiItem

/**
 * RecyclerView adapter for the summary view for Points Of Interest
 * @param viewHolderBinder binds a [ReservationPoiItem] to an item view
 * @param lifecycleOwner lifecycle owner passed on to the binder
 * @param onClickListener handles item click
 */
public class PointOfInterestAdapter(
    private val viewHolderBinder: PoiViewBinder,
    private val lifecycleOwner: LifecycleOwner,
    private val onClickListener: (ReservationPoiItem) -> Unit
) : ListAdapter<ReservationPoiItem, PointOfInterestAdapter.PointOfInterestViewHolder>(DIFF_CALLBACK) {

    /**
     * Inner class, so bind can reach the adapter's viewHolderBinder and onClickListener. It holds
     * its own lifecycle owner, which onCreateViewHolder fills from the adapter's.
     */
    public inner class PointOfInterestViewHolder(
        private val binding: CardGroupBaseBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root) {

        public fun bind(item: ReservationPoiItem) {
            // Passes the binding, item, lifecycle owner and click handler to bindAlternate, which
            // decides what is drawn and when the handler is called.
            viewHolderBinder.bindAlternate(binding, item, lifecycleOwner, onClickListener)
        }
    }

    public override fun onBindViewHolder(holder: PointOfInterestViewHolder, position: Int) {
        // getItem reads from the list most recently applied through submitList, so position must
        // be below the current item count.
        val item = getItem(position)
        holder.bind(item)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointOfInterestViewHolder {
        // attachToParent is false because RecyclerView adds the root itself. The parent is still
        // passed so the root's layout params are resolved against it.
        val binding = CardGroupBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PointOfInterestViewHolder(binding, lifecycleOwner)
    }

    public companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReservationPoiItem>() {

            // Identity and content are both judged by equals. A row whose item changes in any
            // compared field is treated as removed and reinserted, not updated in place.
            // areContentsTheSame only runs for items that are already equal, so it always returns
            // true.
            public override fun areItemsTheSame(
                oldItem: ReservationPoiItem,
                newItem: ReservationPoiItem
            ) = oldItem == newItem

            public override fun areContentsTheSame(
                oldItem: ReservationPoiItem,
                newItem: ReservationPoiItem
            ) = oldItem == newItem
        }
    }
}
