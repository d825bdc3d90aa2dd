/*
 * Shows custom map items as cards with a checkbox, following the same flow as CarouselAdapter but
 * with the CheckBoxDataBinding layout. onBindViewHolder hands only the item to the holder. The
 * holder builds the card from the item's item view and the compact-mode settings, clears and
 * refills the card container, and routes taps to the selection listener. Every checkbox gets the
 * same fixed resource string as its description. Only taps on the card container, not the whole
 * row, trigger the checkbox.
 */
package app.parametermap

import app.parametermap.CustomMapCarouselItem as CustomMapItem
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckBoxDataBinding
import app.di.factories.ThemeColorKey
import javax.inject.Provider
import app.resources2.R
import app.settings.props.CompactModeSettings
import app.sgv.button.EmptyStateView
import app.sgv.button.SgvViewFactory
import theme.ThemeColors
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.sgv.ItemView

class MapCardAdapter
    (
    themeColors: Provider<ThemeColors>,
    private val appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
) : ListAdapter<CustomMapItem, MapCardAdapter.MapCardViewHolder>(
    ITEM_CALLBACK,
) {
    // Set from the constructor and read with get() on each bind, so each bind uses the colors the
    // provider supplies at that moment.
    private val themeColorsProvider: Provider<ThemeColors>
    // Null until setSelectionListener is called, so checkbox clicks before that are dropped.
    private var selectionListener: CustomMapItemClickListener? = null


    override fun onBindViewHolder(holder: MapCardViewHolder, position: Int) {
        val parameterGalleryItem = getItem(position)
        holder.bind(parameterGalleryItem)
    }

    init {
        this.themeColorsProvider = themeColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CheckBoxDataBinding.inflate(inflater, parent, false)
        return MapCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Gives the same count that ListAdapter already reports from currentList.
        return currentList.size
    }

    fun setSelectionListener(listener: CustomMapItemClickListener) {
        selectionListener = listener
    }

    override fun submitList(list: List<CustomMapItem>?) {
        // Empties the adapter, then submits a fresh copy. Because the copy is a new list instance,
        // the differ does not skip it even when the caller resubmits the same mutated list. Null
        // leaves the adapter empty.
        super.submitList(emptyList())
        super.submitList(list?.let { ArrayList(it) })
    }

    inner class MapCardViewHolder(private val binding: CheckBoxDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(parameterGalleryItem: CustomMapItem) {

            val themeColors = themeColorsProvider.get()
            binding.setThemeColors(themeColors)

            fun getItemView(): ItemView? {
                return parameterGalleryItem.itemView
            }

            val context = binding.root.context
            var egView: EmptyStateView? = null
            // Without a context no card is built, and egView stays null for the steps below.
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
            // Recycled holders would otherwise stack the old card and the new one in the same
            // container.
            binding.cardContainer.removeAllViews()
            binding.cardContainer.addView(egView)
            // Only mirrors the item's flag; a click does not write back to the item, so a rebind
            // shows whatever isSelected then holds.
            binding.checkBox.isChecked = parameterGalleryItem.isSelected
            binding.checkBox.contentDescription =
                context.getString(R.string.unselected_shared_document_for_floor)

            // The card tap goes through the checkbox, so it toggles the box and fires the same
            // listener as a direct checkbox tap.
            binding.cardContainer.setOnClickListener {
                binding.checkBox.performClick()
            }
            binding.checkBox.setOnClickListener {
                selectionListener?.onSelectionChanged(parameterGalleryItem)
            }
        }
    }

    companion object {
        /**
         * Identity and content both use equals, so a changed item is seen as removed and
         * reinserted, not as updated.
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
