/*
 * Shows custom map items as cards in a RecyclerView, each card with a checkbox. onCreateViewHolder
 * inflates the item layout, and onBindViewHolder passes the item and its position to the holder.
 * The holder builds a card view from the item's item view and the compact-mode settings, then
 * wires the taps. Selection is reported only through the listener given to setSelectionListener,
 * and the adapter never changes an item's isSelected itself. Theme colors are fetched from the
 * provider on every bind, so a new theme shows up the next time a row is bound.
 */
package app.parametermap

import app.parametermap.CustomMapCarouselItem as CustomMapItem
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CarouselItemBinding
import app.di.factories.ThemeColorKey
import logging.Logger
import javax.inject.Provider
import app.settings.props.CompactModeSettings
import app.sgv.button.EmptyStateView
import app.sgv.button.SgvViewFactory
import theme.ThemeColors
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.sgv.ItemView

class CarouselAdapter
    (
    themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
) : ListAdapter<CustomMapItem, CarouselAdapter.CarouselViewHolder>(
    ITEM_CALLBACK,
) {
    // Set from the constructor's themeColors and read with get() on each bind. It is also passed
    // whole to the card factory and to the hex color formatter.
    private val themeColorsProvider: Provider<ThemeColors>
    // Null until setSelectionListener is called, so checkbox clicks before that are dropped by the
    // safe call.
    private var selectionListener: CustomMapItemClickListener? = null


    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val parameterGalleryItem = getItem(position)
        // The position is the one at bind time and is only used in the click log, so it can be
        // stale if rows move without a rebind.
        holder.bind(parameterGalleryItem,position)
    }

    init {
        this.themeColorsProvider = themeColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CarouselItemBinding.inflate(inflater, parent, false)
        return CarouselViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Gives the same count that ListAdapter already reports from currentList.
        return currentList.size
    }

    fun setSelectionListener(listener: CustomMapItemClickListener) {
        selectionListener = listener
    }

    override fun submitList(list: List<CustomMapItem>?) {
        // Submits an empty list and then a copy of the given list. The copy is a new instance, so
        // the differ does not skip it as the list already shown, even when a caller mutates one
        // list and submits it again. Null clears the adapter.
        super.submitList(emptyList())
        super.submitList(list?.let { ArrayList(it) })
    }

    inner class CarouselViewHolder(private val binding: CarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(parameterGalleryItem: CustomMapItem, position: Int) {

            val themeColors = themeColorsProvider.get()
            binding.setThemeColors(themeColors)

            fun getItemView(): ItemView? {
                return parameterGalleryItem.itemView
            }

            val context = binding.root.context
            var egView: EmptyStateView? = null
            // The card is built only when the root view has a context; otherwise egView stays null
            // and the card bind is skipped by the safe call.
            if (context != null) {

                egView =
                    SgvViewFactory.createWithLayoutType(
                        context,
                        getItemView()?.rootView,//root view model
                        themeColorsProvider,//theme colors
                        mobileCardsPropertyProvider.isUtcEnabled(),
                        mobileCardsPropertyProvider.isCompactMode(),
                        if (mobileCardsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                            DateFormat.is24HourFormat(context)
                        } else {
                            true
                        },
                        SgvViewFactory.LayoutParamType.MATCH_BOTH,
                        appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider,
                    )
            }

            egView?.bind(parameterGalleryItem.customMapTemplateItem,ThemeColorKey.formatHexColorsFrom(themeColorsProvider))
            // Holders are recycled, so without clearing first a rebound holder would keep the
            // previous item's card next to the new one.
            binding.cardContainer.removeAllViews()
            binding.cardContainer.addView(egView)
            // The box only mirrors isSelected and clicks do not write back to the item, so the
            // next rebind resets it to whatever the item then holds.
            binding.checkBox.isChecked = parameterGalleryItem.isSelected
            binding.checkBox.contentDescription = parameterGalleryItem.customMapTemplateItem?.coordinateId

            // A tap anywhere on the container goes through the checkbox, so both kinds of tap
            // toggle the box and reach the same listener call.
            binding.container.setOnClickListener { it ->
                Logger.log("Carousel Item Selected at $position")
                binding.checkBox.performClick()
            }
            binding.checkBox.setOnClickListener {
                selectionListener?.onSelectionChanged(parameterGalleryItem)
            }
        }
    }

    companion object {
        /**
         * Both checks use equals, so an item that no longer compares equal after a change is
         * handled as a removal plus an insertion, not as an update in place.
         */
        private val ITEM_CALLBACK: DiffUtil.ItemCallback<CustomMapItem> =
            object : DiffUtil.ItemCallback<CustomMapItem>() {
                override fun areItemsTheSame(
                    oldItem: CustomMapItem,
                    newItem: CustomMapItem
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: CustomMapItem,
                    newItem: CustomMapItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
