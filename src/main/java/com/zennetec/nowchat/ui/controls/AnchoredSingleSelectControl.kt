package com.zennetec.nowchat.ui.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.databinding.ControlListSelectBinding
import com.zennetec.nowchat.ui.BindableViewHolder
import com.zennetec.nowchat.ui.ListAdapter
import io.reactivex.rxjava3.core.Observable as Observable4

/**
 * A generic control for single selection of items from a list.
 *
 * Type parameter [T] represents the data of the items in the selectable list.
 * Type parameter [VH] represents the view holder to be used.
 *
 * Configure:
 *   inflates the list into the parent view and binds the items of type T to
 *   view holders of type VH.
 *
 * SetItems:
 *  dispatches a list of type T to the recycler view.
 *
 * Provides the selected list item through a [SingleSelectControlResult].
 */
class AnchoredSingleSelectControl<T : Any, VH : BindableViewHolder<in T>> {

    /**
     * Wraps the item emitted by the adapter's selection stream.
     */
    data class SingleSelectControlResult<T>(var selectedItem: T)

    /**
     * Set by configure; calling setItems before configure throws.
     */
    lateinit var adapter: ListAdapter<T, VH>

    fun configure(
        parentView: ViewGroup,
        items: List<T>,
        adapter: ListAdapter<T, VH>
    ): Observable4<SingleSelectControlResult<T>> {
        /**
         * attachToRoot is true, so the list is added to parentView here and needs no separate
         * addView.
         */
        val binding = ControlListSelectBinding.inflate(
            LayoutInflater.from(parentView.context),
            parentView,
            true
        )

        // Configure the recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(
            parentView.context,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.adapter = adapter
        adapter.setList(items)

        this.adapter = adapter
        /**
         * One result is emitted per value from the adapter's selectedItemObservable. The stream is
         * not filtered or deduplicated here.
         */
        return adapter.selectedItemObservable.map {
            SingleSelectControlResult(it)
        }
    }

    /**
     * Updates the items in the adapter.
     */
    fun setItems(items: List<T>?) {
        // Null is passed through to the adapter unchanged.
        adapter.setList(items)
    }
}
