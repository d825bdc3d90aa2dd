/*
 * Shows a list of ParamValueWrapper entries, each as a swipeable row that holds its own nested
 * list of string values. The row's view holder builds a nested MultiEntryReviewParamValueAdapter
 * once and hands it the shared listener and theme colors. On each bind it passes the wrapper id to
 * that adapter and then submits the values. Grouped values become several items and a string value
 * becomes one. All row holders report swipes to one SwipeLayoutTracker owned by this adapter, and
 * taps on the icon or the action container go to onEntryClicked with the wrapper.
 */
package com.zennetec.mobilesky.ui.params

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwipeItemBinding
import app.resources2.LayoutIds
import app.util.SwipeLayoutTracker
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueWrapper
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import theme.ThemeColors

// MultiEntryParamValueAdapter wraps SwipeItemBinding
class MultiEntryParamValueAdapter(
    private val param: Param?,
    private val lifecycleOwner: LifecycleOwner,
    private val multiEntryParamValueListener: MultiEntryParamValueListener,
    private val themeColorsLiveData: LiveData<ThemeColors>
) :
    ListAdapter<ParamValueWrapper, MultiEntryParamValueAdapter.ParamValueViewHolder>(
        diffCallback
    ) {
    /**
     * One instance per outer adapter, passed to every view holder, so the swipe listeners of all
     * rows report to the same tracker.
     */
    private val swipeLayoutCloser: SwipeLayoutTracker = SwipeLayoutTracker()

    override fun onBindViewHolder(holder: ParamValueViewHolder, position: Int) {
        // getItem reads from the list last given to submitList, so position must be within that
        // list.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParamValueViewHolder {
        // The cast needs this layout's generated binding to be SwipeItemBinding, otherwise a
        // ClassCastException is thrown; attachToParent is false because RecyclerView adds the row
        // itself.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            LayoutIds.multi_entry_review,
            parent,
            false
        ) as SwipeItemBinding
        return ParamValueViewHolder(param, lifecycleOwner, binding, multiEntryParamValueListener, swipeLayoutCloser)
    }

    /**
     * Inner so the holder can read the outer themeColorsLiveData; its constructor parameters
     * shadow the outer fields of the same names and receive the same values.
     */
    inner class ParamValueViewHolder(
        // passed down to the MultiEntryReviewParamValueAdapter
        private val param: Param?,
        private val lifecycleOwner: LifecycleOwner,
        // ParamValueViewHolder wraps SwipeItemBinding
        private val binding: SwipeItemBinding,
        private val multiEntryParamValueListener: MultiEntryParamValueListener,
        private val swipeLayoutCloser: SwipeLayoutTracker
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused on every bind, since recycled holders keep their
         * nested adapter.
         */
        private val adapter: MultiEntryReviewParamValueAdapter =
            MultiEntryReviewParamValueAdapter(themeColorsLiveData)

        init {
            binding.setResult(themeColorsLiveData)
            // The nested RecyclerView needs a layout manager before it can lay out any item.
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
            // The nested MultiEntryReviewParamValueAdapter wraps StringParamValueBinding
            // and reports text changes to the same listener
            adapter.setListener(multiEntryParamValueListener)
            binding.recyclerView.adapter = adapter
            binding.swipeLayout.addSwipeListener(SwipeLayoutTracker.SwipeListenerAdapter(swipeLayoutCloser))
        }

        fun bind(paramValueWrapper: ParamValueWrapper) {
            // The nested adapter gets the wrapper id and the values of this entry
            val adapter = binding.recyclerView.adapter as MultiEntryReviewParamValueAdapter
            // Must come before the submit calls, because they copy selectedId into every
            // StringParamValueItem; for example a wrapper with id 7 yields items whose
            // paramValueWrapperId is 7.
            adapter.selectedId = paramValueWrapper.id
            // Any other value type matches no branch, so nothing is submitted and the nested list
            // keeps its current items.
            when (val paramValue = paramValueWrapper.paramValue) {
                is GroupedParamValue -> {
                    adapter.submitGroupedValues(param, paramValue)
                }
                is StringParamValue -> {
                    adapter.submitStringValue(param, paramValue)
                }
            }
            // Click listeners are replaced on each bind so the lambdas capture this position's
            // wrapper, not one from an earlier use of the recycled holder.
            binding.iconImage.setOnClickListener { view ->
                onFirstValueClick(this, paramValueWrapper, view)
            }
            binding.actionContainer.setOnClickListener { view ->
                onSecondValueClick(this, paramValueWrapper, view)
            }
        }

        /**
         * Forwards the tapped entry to the holder's listener.
         */
        private fun onFirstValueClick(
            holder: ParamValueViewHolder,
            paramValueWrapper: ParamValueWrapper,
            view: View?
        ) {
            holder.multiEntryParamValueListener.onEntryClicked(paramValueWrapper)
        }

        private fun onSecondValueClick(
            holder: ParamValueViewHolder,
            paramValueWrapper: ParamValueWrapper,
            view: View?
        ) {
            holder.multiEntryParamValueListener.onEntryClicked(paramValueWrapper)
        }
    }

    companion object {
        /**
         * Both checks use the wrapper's equality, so an entry whose content changes counts as a
         * removed item plus an inserted one, not as an updated item.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ParamValueWrapper>() {

            override fun areItemsTheSame(
                oldItem: ParamValueWrapper,
                newItem: ParamValueWrapper
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ParamValueWrapper,
                newItem: ParamValueWrapper
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
